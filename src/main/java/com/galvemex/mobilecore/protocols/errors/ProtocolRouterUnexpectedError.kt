/*
 * Protocol error with no cause, whose message is exactly the string the caller passes in.
 */
package com.galvemex.mobilecore.protocols.errors

class ProtocolRouterUnexpectedError(override val message: String) : ProtocolError()

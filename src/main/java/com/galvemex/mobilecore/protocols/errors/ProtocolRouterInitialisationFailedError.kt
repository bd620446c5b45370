/*
 * Router error that keeps the throwable from the failed initialisation as its required, non-null
 * cause.
 */
package com.galvemex.mobilecore.protocols.errors

class ProtocolRouterInitialisationFailedError(throwable: Throwable) : ProtocolError(throwable)

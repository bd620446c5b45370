/*
 * Singleton ProtocolError with no state; as a data object, its toString prints its own name.
 */
package com.galvemex.mobilecore.protocols.errors

data object ProtocolRouterNotInitialisedError : ProtocolError()

/*
 * Sealed ProtocolError branch for non-critical errors; subclasses must be declared in this package
 * and module.
 */
package com.galvemex.mobilecore.protocols.errors

sealed class NonCriticalError(cause: Throwable? = null) : ProtocolError(cause)

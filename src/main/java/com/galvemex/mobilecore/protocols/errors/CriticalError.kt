package com.galvemex.mobilecore.protocols.errors

/**
 * Subclasses of this type of errors indicate an error which cannot be corrected.
 */
sealed class CriticalError(cause: Throwable? = null) : ProtocolError(cause)

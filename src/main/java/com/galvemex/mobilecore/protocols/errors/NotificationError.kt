/*
 * Sealed notification base, so every notification error is also a NonCriticalError and a
 * ProtocolError.
 */
package com.galvemex.mobilecore.protocols.errors

sealed class NotificationError(cause: Throwable? = null) : NonCriticalError(cause)

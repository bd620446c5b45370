/*
 * Sealed root of these protocol errors: an Exception that passes its optional cause straight
 * through.
 */
package com.galvemex.mobilecore.protocols.errors

sealed class ProtocolError(cause: Throwable? = null) : Exception(cause)

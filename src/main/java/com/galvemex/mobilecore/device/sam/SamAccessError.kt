/*
 * Sealed base for SAM access failures; the optional throwable becomes the Exception cause.
 */
package com.galvemex.mobilecore.device.sam

sealed class SamAccessError(throwable: Throwable? = null) : Exception(throwable)

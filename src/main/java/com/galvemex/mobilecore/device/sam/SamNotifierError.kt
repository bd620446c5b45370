/*
 * Sealed base for notifier failures, optionally chaining an underlying cause.
 */
package com.galvemex.mobilecore.device.sam

sealed class SamNotifierError(e: Throwable? = null) : Exception(e)

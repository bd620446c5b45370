/*
 * Sealed base for HP access failures, optionally wrapping a cause.
 */
package com.galvemex.mobilecore.device.hp

sealed class HpAccessError(cause: Throwable? = null) : Exception(cause)

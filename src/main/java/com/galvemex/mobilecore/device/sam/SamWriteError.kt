/*
 * Sealed base for write failures, optionally wrapping the causing throwable.
 */
package com.galvemex.mobilecore.device.sam

sealed class SamWriteError(throwable: Throwable? = null) : Exception(throwable)

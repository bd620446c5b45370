/*
 * Sealed base exception for memory access failures, with optional cause.
 */
package com.galvemex.mobilecore.device.memory

sealed class MemoryAccessError(throwable: Throwable? = null) : Exception(throwable)

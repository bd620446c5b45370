/*
 * Sealed base exception for bad memory requests, with optional cause.
 */
package com.galvemex.mobilecore.device.memory

sealed class MemoryAccessBadRequestError(throwable: Throwable? = null) : Exception(throwable)

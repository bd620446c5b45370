/*
 * Sealed base exception for device communication failures during memory access.
 */
package com.galvemex.mobilecore.device.memory

sealed class MemoryAccessCommunicationError(throwable: Throwable? = null) : Exception(throwable)

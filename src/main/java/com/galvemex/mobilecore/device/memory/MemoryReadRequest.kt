package com.galvemex.mobilecore.device.memory

/**
 * Used to read a segment of a device’s memory.
 *
 * @param address The address (within [MemoryType]) from which memory segment to be read.
 * @param size The size (in bytes) of the memory segment to be read.
 */
data class MemoryReadRequest(
    val address: UInt,
    val size: UInt,
)

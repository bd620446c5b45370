package com.galvemex.mobilecore

/**
 *  Represents the service that provides the ability to write memory data to a device.
 *
 */
interface MemoryWriter {
    /**
     * Writes all given memory buffers to the specified memory.
     *
     * @param memType      Specifies the memory type to write to.
     * @param memBuffers   List of buffers to write into the specified memory.
     * @param result       Communication or read/write result value.
     */
    fun writeMemory(
        memType: MemoryType,
        memBuffers: List<MemoryBuffer>,
        result: (CommunicationFailureReason?) -> Unit
    )
}

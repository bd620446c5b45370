package com.galvemex.mobilecore.device.memory

/**
 * Reads fail before sending anything when the connection fails its sanity check or the request
 * list is empty. Each failure comes back inside Result and is never thrown.
 */
interface MemoryAccess {
    /**
     * Read memory block with the requested read request.
     *
     * @param type source of the memory, either temporary or persistent
     * @param request requested details of the data block to be read
     * @return `Result` with either a MemoryBlock with requested address and data or fail with an exception
     */
    suspend fun read(type: MemoryType, request: MemoryReadRequest): Result<MemoryBlock>

    /**
     * Read multiple memory blocks with the requested read requests, each containing an address and length.
     *
     * @param type source of the memory, either temporary or persistent
     * @param requests requests of the memory blocks to be read with an address and length
     * @return `Result` with a list of MemoryBlocks with requested address and data or fail with an exception
     */
    suspend fun read(type: MemoryType, requests: List<MemoryReadRequest>): Result<List<MemoryBlock>>

    /**
     * Write memory blocks with corresponding requested address and data.
     *
     * @param type source of the memory, either temporary or persistent
     * @param blocks to be written with an address and data
     * @return `Result` indicates success or failure of the operation
     */
    suspend fun write(type: MemoryType, blocks: List<MemoryBlock>): Result<Unit>
}

/*
 * Turns memory read and write requests into chunked HP commands sent through the protocol router,
 * then checks and reassembles the responses. Each operation follows the same path: a sanity check
 * of the connection and the list, conversion into HpRequests of at most 128 data bytes, one batch
 * send, then response validation, with log calls between the steps. Reads rebuild one MemoryBlock
 * per request by joining chunk payloads in order, so the response list must line up one to one
 * with the HpRequest list. NVM writes are followed by a separate FLUSH_NVM_CACHE command once
 * every write response has passed.
 */
package com.galvemex.mobilecore.device.memory

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.errors.HpMultipleRequestsError
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import com.galvemex.mobilecore.protocols.errors.HpInvalidResponseError
import com.galvemex.mobilecore.utils.toLittleEndianByteArray
import com.galvemex.mobilecore.utils.toLittleEndianUInt

/**
 * Communicates with a device to read/write memory directly.
 */
class MemoryAccessImpl @AssistedInject internal constructor(
    @Assisted deviceAddress: String,
    @Assisted private val protocolRouter: ProtocolRouter,
    @Assisted private val connection: Connection,
    memoryLoggerFactory: MemoryLoggerFactory,
) : MemoryAccess {
    /**
     * Each direction has its own logger, both created for this device's address with a "Read" or
     * "Write" tag.
     */
    private val readLogger = memoryLoggerFactory.create(deviceAddress, "Read")
    private val writeLogger = memoryLoggerFactory.create(deviceAddress, "Write")

    /**
     * One request yields exactly one block on success, because the chunk payloads must add up to
     * the request size, so first() takes that block.
     */
    override suspend fun read(type: MemoryType, request: MemoryReadRequest): Result<MemoryBlock> =
        read(type, listOf(request)).map { it.first() }

    override suspend fun read(
        type: MemoryType,
        requests: List<MemoryReadRequest>
    ): Result<List<MemoryBlock>> {
        // Connection problems are checked before list emptiness and are wrapped in
        // ReadMemoryAccessError, while an empty list gives BadRequestMemoryAccessError. Only these
        // early failures go through logReadError.
        readSanityCheck(requests).exceptionOrNull()?.let { error ->
            readLogger.logReadError(error)
            return Result.failure(error)
        }
        readLogger.logReadRequests(requests.size)

        // Zero-size or out-of-range requests fail here with a BadRequestMemoryAccessError,
        // returned unwrapped, before anything is sent.
        val hpRequests = requests.toHpReadRequests(type)
            .getOrElse { return Result.failure(it) }
        readLogger.logHpRequests(hpRequests.size)

        // All chunks of all requests go out in a single send call. An HpMultipleRequestsError is
        // kept as an HP error and anything else becomes a general communication error, both
        // wrapped in ReadMemoryAccessError.
        val hpResponses = protocolRouter.send(hpRequests)
            .getOrElse { error ->
                return when (error) {
                    is HpMultipleRequestsError -> Result.failure(ReadMemoryAccessError(MemoryAccessHpError(error)))
                    else -> Result.failure(ReadMemoryAccessError(MemoryAccessGeneralCommunicationError(error)))
                }
            }
        readLogger.logReceivedHpResponses(hpResponses.size)
        // Count, ack, command type, echoed address and payload size are checked against the
        // requests. Any failure is wrapped in ReadMemoryAccessError and skips the block-count log.
        return hpResponses.toReadMemoryBlocks(type, requests, hpRequests)
            .onSuccess { readLogger.logReceivedMemoryResponses(it.size) }
            .onFailure { error -> return Result.failure(ReadMemoryAccessError(error)) }
    }

    /**
     * Returns the connection failure first if there is one, otherwise rejects an empty request
     * list, otherwise succeeds.
     */
    private fun readSanityCheck(requests: List<MemoryReadRequest>): Result<Unit> =
        connection.sanityCheck().exceptionOrNull()?.let { error ->
            Result.failure(ReadMemoryAccessError(error))
        } ?: run {
            if (requests.isEmpty()) {
                Result.failure(BadRequestMemoryAccessError(MemoryAccessNoElementsError()))
            } else {
                Result.success(Unit)
            }
        }

    override suspend fun write(type: MemoryType, blocks: List<MemoryBlock>): Result<Unit> {
        // Same order as for reads: a connection failure becomes WriteMemoryAccessError, an empty
        // list becomes BadRequestMemoryAccessError, and both are logged before returning.
        writeSanityCheck(blocks).exceptionOrNull()?.let { error ->
            writeLogger.logWriteError(error)
            return Result.failure(error)
        }
        writeLogger.logWriteRequests(blocks.size)

        // Fails without sending if any block has no data or would run past UInt.MAX_VALUE.
        val hpRequests = blocks.toHpWriteRequests(type)
            .getOrElse { return Result.failure(it) }
        writeLogger.logHpRequests(hpRequests.size)

        // Same error mapping as for reads, wrapped in WriteMemoryAccessError instead.
        val hpResponses = protocolRouter.send(hpRequests)
            .getOrElse { error ->
                return when (error) {
                    is HpMultipleRequestsError -> Result.failure(WriteMemoryAccessError(MemoryAccessHpError(error)))
                    else -> Result.failure(WriteMemoryAccessError(MemoryAccessGeneralCommunicationError(error)))
                }
            }
        writeLogger.logReceivedHpResponses(hpResponses.size)
        // Write responses carry no content to compare, so only count, acks and command type are
        // checked.
        hpResponses.validateMemoryWriteResponses(type, hpRequests)
            .onFailure { error -> return Result.failure(WriteMemoryAccessError(error)) }

        // empty NVM cache only when all requests in transaction were successful
        if (type == MemoryType.NVM) {
            // A failure of the flush send is wrapped as MemoryAccessFlushNVMCacheError inside
            // WriteMemoryAccessError, even though the write responses themselves were all
            // acknowledged.
            writeLogger.logFlushNVMCache()
            flushNVMCache()
                .onFailure { error ->
                    return Result.failure(WriteMemoryAccessError(MemoryAccessFlushNVMCacheError(error)))
                }
        }
        return Result.success(Unit)
    }

    /**
     * Mirrors readSanityCheck for write blocks, wrapping connection failures in
     * WriteMemoryAccessError.
     */
    private fun writeSanityCheck(blocks: List<MemoryBlock>): Result<Unit> =
        connection.sanityCheck().exceptionOrNull()?.let { error ->
            Result.failure(WriteMemoryAccessError(error))
        } ?: run {
            if (blocks.isEmpty()) {
                Result.failure(BadRequestMemoryAccessError(MemoryAccessNoElementsError()))
            } else {
                Result.success(Unit)
            }
        }

    /**
     * Sends one FLUSH_NVM_CACHE command with an empty payload; the caller only looks at whether
     * the send itself failed.
     */
    private suspend fun flushNVMCache(): Result<List<HpCommandResponse>> =
        protocolRouter.send(
            listOf(
                HpRequest(
                    hpCommandType = HpCommandType.FLUSH_NVM_CACHE,
                    data = ubyteArrayOf(),
                )
            )
        )

    companion object {
        // Byte length of the little-endian address echoed at the start of each read response,
        // added to the expected response size.
        const val ADDRESS_SIZE = 4
        const val MAX_CHUNK_DATA_SIZE = 128
        private const val PROTOCOL_ID_SIZE = 1
    }
}

/**
 * Prepare an [HpRequest] from each memory read request.
 *
 * Requests of more than 128 bytes result in multiple [HpRequest]s.
 *
 * @return a [Result] of the list of [HpRequest]
 * or failure, if the read request is bad.
 */
internal fun List<MemoryReadRequest>.toHpReadRequests(
    memoryType: MemoryType,
): Result<List<HpRequest>> {
    // Builds one flat list of chunks across all requests, in request order, which
    // toReadMemoryBlocks relies on to regroup them.
    val listHP = mutableListOf<HpRequest>()
    for (request in this) {
        // A zero size would produce no chunk and no block, so it is rejected and the whole batch
        // fails.
        if (request.size == 0u) {
            return Result.failure(BadRequestMemoryAccessError(MemoryAccessZeroSizeError()))
        }
        // Computed in ULong so the sum cannot wrap: address 0xFFFFFF00 with size 0x100 ends
        // exactly at UInt.MAX_VALUE and passes, while size 0x101 fails.
        if (request.address.toULong() + request.size.toULong() - 1uL > UInt.MAX_VALUE.toULong()) {
            return Result.failure(BadRequestMemoryAccessError(MemoryAccessOutOfBoundsError()))
        }
        var toRead = request.size
        var previousRead: UInt = request.address
        // Example: address 0x1000 with size 300 gives chunks of 128, 128 and 44 bytes at 0x1000,
        // 0x1080 and 0x1100.
        while (toRead > 0u) {
            val read: UInt = minOf(toRead, 128u)
            // The payload is the chunk size byte followed by the 4-byte little-endian address, 5
            // bytes in all. The response should hold the address plus the data, so 132 bytes for a
            // full chunk.
            listHP += HpRequest(
                hpCommandType = memoryType.toHpReadCommandType(),
                data = ubyteArrayOf(read.toUByte())
                    .plus(previousRead.toLittleEndianByteArray()),
                expectedResponseContentSize = read.toInt() + MemoryAccessImpl.ADDRESS_SIZE,
            )
            toRead -= read
            previousRead += read
        }
    }
    return Result.success(listHP)
}

/**
 * Prepare an [HpRequest] for each memory write request.
 *
 * Requests larger than 128 bytes result in multiple [HpRequest]s.
 *
 * @return a [Result] of the list of [HpRequest] or failure, if the write request is bad.
 */
internal fun List<MemoryBlock>.toHpWriteRequests(
    memoryType: MemoryType,
): Result<List<HpRequest>> {
    val listHP = mutableListOf<HpRequest>()
    map { memoryBlock: MemoryBlock ->
        if (memoryBlock.data.isEmpty()) {
            return Result.failure(BadRequestMemoryAccessError(MemoryAccessZeroSizeError()))
        }
        // Same ULong bound as for reads, using the data length as the size.
        if (memoryBlock.address.toULong() + memoryBlock.data.size.toULong() - 1uL > UInt.MAX_VALUE.toULong()) {
            return Result.failure(BadRequestMemoryAccessError(MemoryAccessOutOfBoundsError()))
        }
        // currentWriteProgression indexes into data while previousAddress advances by the same
        // amount, so each chunk's bytes match its target address.
        var currentWriteProgression = 0
        var toWrite: UInt = memoryBlock.data.size.toUInt()
        var previousAddress: UInt = memoryBlock.address
        while (toWrite > 0u) {
            val write = minOf(toWrite, 128u)
            // The payload order differs from reads: the 4-byte little-endian address, then the
            // size byte, then the chunk's data. Example: 200 bytes at 0x20 give 128 bytes at 0x20
            // and 72 bytes at 0xA0. Writes expect no response content.
            listHP += HpRequest(
                hpCommandType = memoryType.toHpWriteCommandType(),
                data = (
                    previousAddress.toLittleEndianByteArray() +
                        ubyteArrayOf(write.toUByte())
                    ) +
                    memoryBlock.data
                        .slice(currentWriteProgression until currentWriteProgression + write.toInt()),
                expectedResponseContentSize = 0,
            )
            toWrite -= write
            previousAddress += write
            currentWriteProgression += write.toInt()
        }
    }
    return Result.success(listHP)
}

/** The [HpCommandType] associated to the given [MemoryType], for reads */
private fun MemoryType.toHpReadCommandType(): HpCommandType =
    when (this) {
        MemoryType.RAM -> HpCommandType.READ_MEM
        MemoryType.NVM -> HpCommandType.READ_NVM
    }

/** The [HpCommandType] associated to the given [MemoryType], for writes */
private fun MemoryType.toHpWriteCommandType(): HpCommandType =
    when (this) {
        MemoryType.RAM -> HpCommandType.WRITE_MEM
        // NVM writes use the cached command, and write() follows them with a cache flush.
        MemoryType.NVM -> HpCommandType.WRITE_NVM_CACHED
    }

/**
 * Extract the requested read memory from a list of [HpCommandResponse]s.
 *
 * Several read [HpRequest] can be performed for one [MemoryReadRequest],
 * to respect the 128 bytes HP command constraint.
 * Assemble back corresponding content when relevant.
 *
 * @param memoryType the memory type read
 * @param memoryReadRequests the [MemoryReadRequest]s from which [HpRequest]s were prepared
 * @param hpRequests the list of HP read requests prepared for these memory read requests
 * @return the corresponding list of [MemoryBlock]s, or failure
 * if one HP response is invalid or was not expected.
 */
internal fun List<HpCommandResponse>.toReadMemoryBlocks(
    memoryType: MemoryType,
    memoryReadRequests: List<MemoryReadRequest>,
    hpRequests: List<HpRequest>,
): Result<List<MemoryBlock>> {
    val memoryBlocks = mutableListOf<MemoryBlock>()

    // A count mismatch fails before pairing, because zip would otherwise silently drop the
    // unmatched items.
    if (size != hpRequests.size) {
        return Result.failure(
            MemoryAccessHpResponsesCountError(
                actual = size,
                expected = hpRequests.size,
            ),
        )
    }

    // i points at the MemoryReadRequest being reassembled, and data holds its chunks received so
    // far.
    var i = 0
    var data = UByteArray(0)
    for ((hpCommandResponse, hpRequest) in this zip hpRequests) {
        // The first NACK or wrong command type ends the whole read, and no partial blocks are
        // returned.
        if (!hpCommandResponse.isAck) {
            return Result.failure(MemoryAccessNackError(hpCommandResponse.ack))
        }
        if (hpCommandResponse.hpCommandType != memoryType.toHpReadCommandType()) {
            return Result.failure(MemoryAccessHpError(HpInvalidResponseError(hpCommandResponse.hpCommandType)))
        }
        val receivedData = hpCommandResponse.payload.data
        // A response needs the 4-byte address plus at least one data byte.
        if (receivedData.size <= UInt.SIZE_BYTES) {
            return Result.failure(
                MemoryAccessReceivedContentTooSmallError(receivedData.size.toInt()),
            )
        }
        val packageAddress =
            receivedData.sliceArray(0..< UInt.SIZE_BYTES).toLittleEndianUInt()
        val packageData = receivedData.drop(UInt.SIZE_BYTES)

        // For comparison purpose only, our HP request is shifted (data to read size as first byte)
        val requestedSize = hpRequest.data[0].toInt()
        // Bytes 1 to 4 of the request hold the address, matching the first 4 bytes of the
        // response.
        val requestedAddress =
            hpRequest.data.sliceArray(1..UInt.SIZE_BYTES).toLittleEndianUInt()

        // Address and length must both equal what this chunk asked for, so a response that answers
        // a different chunk is rejected.
        if (packageAddress != requestedAddress) {
            return Result.failure(
                MemoryAccessReceivedAddressDoesNotMatchError(
                    actual = packageAddress,
                    expected = requestedAddress,
                ),
            )
        }
        if (packageData.size != requestedSize) {
            return Result.failure(
                MemoryAccessReceivedSizeDoesNotMatchError(
                    actual = packageData.size,
                    expected = requestedSize,
                ),
            )
        }
        // Example: a 300-byte request accumulates 128, then 256, then 300 bytes. Only the third
        // chunk completes it, which emits one block at the request's address and resets the buffer
        // for the next request.
        data += packageData
        if (memoryReadRequests[i].size == data.size.toUInt()) {
            memoryBlocks += MemoryBlock(memoryReadRequests[i].address, data)
            data = UByteArray(0)
            i++
        }
    }
    return Result.success(memoryBlocks)
}

/**
 * Validate the [HpCommandResponse]s to the memory write requests.
 */
internal fun List<HpCommandResponse>.validateMemoryWriteResponses(
    memoryType: MemoryType,
    hpRequests: List<HpRequest>,
): Result<Unit> {
    if (size != hpRequests.size) {
        return Result.failure(
            MemoryAccessHpResponsesCountError(
                actual = size,
                expected = hpRequests.size,
            ),
        )
    }

    // Responses are not paired with requests here: any NACK or unexpected command type fails the
    // batch, and addresses are not compared.
    for (hpCommandResponse in this) {
        if (!hpCommandResponse.isAck) {
            return Result.failure(MemoryAccessNackError(hpCommandResponse.ack))
        }
        if (hpCommandResponse.hpCommandType != memoryType.toHpWriteCommandType()) {
            return Result.failure(
                MemoryAccessHpError(
                    HpInvalidResponseError(
                        hpCommandResponse.hpCommandType,
                    ),
                ),
            )
        }
    }
    return Result.success(Unit)
}

package com.galvemex.mobilecore.device.memory

import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import com.galvemex.mobilecore.protocols.errors.HpInvalidResponseError
import com.galvemex.mobilecore.utils.toLittleEndianByteArray
import com.galvemex.mobilecore.utils.toLittleEndianUInt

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
    val listHP = mutableListOf<HpRequest>()
    for (request in this) {
        // A zero size would produce no HP request at all, so it is rejected up front; the whole
        // list fails on the first bad request.
        if (request.size == 0u) {
            return Result.failure(BadRequestMemoryAccessError(MemoryAccessZeroSizeError()))
        }
        // Computed in ULong so the end address cannot wrap. Example: address 0xFFFFFFF0 with size
        // 16 ends exactly at UInt.MAX_VALUE and passes, while size 17 fails.
        if (request.address.toULong() + request.size.toULong() - 1uL > UInt.MAX_VALUE.toULong()) {
            return Result.failure(BadRequestMemoryAccessError(MemoryAccessOutOfBoundsError()))
        }
        var toRead = request.size
        var previousRead: UInt = request.address
        while (toRead > 0u) {
            // Each HP read carries at most 128 bytes. Example: 300 bytes at 0x1000 give chunks of
            // 128, 128 and 44 at 0x1000, 0x1080 and 0x1100.
            val read: UInt = minOf(toRead, 128u)
            // The payload is a size byte followed by the 4-byte little-endian address;
            // toReadMemoryBlocks relies on this layout. The response echoes the address, hence 4
            // extra bytes.
            listHP += HpRequest(
                hpCommandType = memoryType.toHpReadCommandType(),
                data = ubyteArrayOf(read.toUByte())
                    .plus(previousRead.toLittleEndianByteArray()),
                expectedResponseContentSize = read.toInt() + 4,
            )
            toRead -= read
            // Cannot overflow, since the bounds check above keeps every chunk start within UInt
            // range.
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
    // Returns inside the lambda leave the whole function, so the first bad block fails the entire
    // list.
    map { memoryBlock: MemoryBlock ->
        if (memoryBlock.data.isEmpty()) {
            return Result.failure(BadRequestMemoryAccessError(MemoryAccessZeroSizeError()))
        }
        // Same ULong end-address check as for reads, so the address increment below never wraps.
        if (memoryBlock.address.toULong() + memoryBlock.data.size.toULong() - 1uL > UInt.MAX_VALUE.toULong()) {
            return Result.failure(BadRequestMemoryAccessError(MemoryAccessOutOfBoundsError()))
        }
        var currentWriteProgression = 0
        var toWrite: UInt = memoryBlock.data.size.toUInt()
        var previousAddress: UInt = memoryBlock.address
        while (toWrite > 0u) {
            val write = minOf(toWrite, 128u)
            // The write payload is the 4-byte little-endian address, then the size byte, then up
            // to 128 data bytes; this is the reverse field order from reads.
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

    // Responses are paired with requests by position, so any count mismatch fails before pairing.
    if (size != hpRequests.size) {
        return Result.failure(
            MemoryAccessHpResponsesCountError(
                actual = size,
                expected = hpRequests.size,
            ),
        )
    }

    var i = 0
    var data = UByteArray(0)
    for ((hpCommandResponse, hpRequest) in this zip hpRequests) {
        if (!hpCommandResponse.isAck) {
            return Result.failure(MemoryAccessNackError(hpCommandResponse.ack))
        }
        if (hpCommandResponse.hpCommandType != memoryType.toHpReadCommandType()) {
            return Result.failure(MemoryAccessHpError(HpInvalidResponseError(hpCommandResponse.hpCommandType)))
        }
        val receivedData = hpCommandResponse.payload.data
        // At least one data byte must follow the 4-byte echoed address.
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
        // Reads the request layout built by toHpReadRequests: byte 0 is the size, bytes 1 to 4 are
        // the address.
        val requestedAddress =
            hpRequest.data.sliceArray(1..UInt.SIZE_BYTES).toLittleEndianUInt()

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
        // Chunks of one read request arrive in order and are concatenated until the original size
        // is reached, then the buffer is emitted as one block and reset. Example: for a 300-byte
        // request, the block is emitted after the third chunk.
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

    // Unlike reads, write responses carry no data to check; only the ACK and the command type are
    // validated.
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

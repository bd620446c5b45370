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

/**
 * Communicates with a device to read/write memory directly.
 */
class MemoryAccessImpl @AssistedInject internal constructor(
    @Assisted deviceAddress: String,
    @Assisted private val protocolRouter: ProtocolRouter,
    @Assisted private val connection: Connection,
    memoryLoggerFactory: MemoryLoggerFactory,
) : MemoryAccess {
    private val readLogger = memoryLoggerFactory.create(deviceAddress, "Read")
    private val writeLogger = memoryLoggerFactory.create(deviceAddress, "Write")

    /**
     * The list holds exactly one request, so a successful result is expected to hold at least one
     * block. first() throws on an empty list.
     */
    override suspend fun read(type: MemoryType, request: MemoryReadRequest): Result<MemoryBlock> =
        read(type, listOf(request)).map { it.first() }

    override suspend fun read(
        type: MemoryType,
        requests: List<MemoryReadRequest>
    ): Result<List<MemoryBlock>> {
        // Sanity errors are returned as they are. A bad connection is already wrapped in
        // ReadMemoryAccessError, and an empty list is a BadRequestMemoryAccessError.
        readSanityCheck(requests).exceptionOrNull()?.let { error ->
            readLogger.logReadError(error)
            return Result.failure(error)
        }
        readLogger.logReadRequests(requests.size)

        // Conversion failures are returned without the ReadMemoryAccessError wrapper that send and
        // validation errors get.
        val hpRequests = requests.toHpReadRequests(type)
            .getOrElse { return Result.failure(it) }
        readLogger.logHpRequests(hpRequests.size)

        // All HP requests go out in one call. Only HpMultipleRequestsError becomes
        // MemoryAccessHpError, and everything else is treated as a general communication error.
        val hpResponses = protocolRouter.send(hpRequests)
            .getOrElse { error ->
                return when (error) {
                    is HpMultipleRequestsError -> Result.failure(ReadMemoryAccessError(MemoryAccessHpError(error)))
                    else -> Result.failure(ReadMemoryAccessError(MemoryAccessGeneralCommunicationError(error)))
                }
            }
        readLogger.logReceivedHpResponses(hpResponses.size)
        // onFailure returns from read early. The result is rewrapped so that every validation
        // error reaches the caller as a ReadMemoryAccessError.
        return hpResponses.toReadMemoryBlocks(type, requests, hpRequests)
            .onSuccess { readLogger.logReceivedMemoryResponses(it.size) }
            .onFailure { error -> return Result.failure(ReadMemoryAccessError(error)) }
    }

    /**
     * The connection is checked before the list is checked, so a broken connection is reported
     * even when requests is empty.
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
        // Write uses the same order as read: sanity failures return unwrapped and are logged
        // first.
        writeSanityCheck(blocks).exceptionOrNull()?.let { error ->
            writeLogger.logWriteError(error)
            return Result.failure(error)
        }
        writeLogger.logWriteRequests(blocks.size)

        val hpRequests = blocks.toHpWriteRequests(type)
            .getOrElse { return Result.failure(it) }
        writeLogger.logHpRequests(hpRequests.size)

        val hpResponses = protocolRouter.send(hpRequests)
            .getOrElse { error ->
                return when (error) {
                    is HpMultipleRequestsError -> Result.failure(WriteMemoryAccessError(MemoryAccessHpError(error)))
                    else -> Result.failure(WriteMemoryAccessError(MemoryAccessGeneralCommunicationError(error)))
                }
            }
        writeLogger.logReceivedHpResponses(hpResponses.size)
        // Validation must succeed before the NVM flush. A partial failure returns here without
        // flushing.
        hpResponses.validateMemoryWriteResponses(type, hpRequests)
            .onFailure { error -> return Result.failure(WriteMemoryAccessError(error)) }

        // empty NVM cache only when all requests in transaction were successful
        if (type == MemoryType.NVM) {
            writeLogger.logFlushNVMCache()
            // The flush is sent as a separate single-request send after all writes are confirmed.
            flushNVMCache()
                .onFailure { error ->
                    return Result.failure(WriteMemoryAccessError(MemoryAccessFlushNVMCacheError(error)))
                }
        }
        return Result.success(Unit)
    }

    /**
     * Same rule as readSanityCheck: the connection is checked before the list, and an empty block
     * list is a bad request.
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
     * FLUSH_NVM_CACHE carries an empty payload. The individual responses are ignored, and only
     * success or failure is used.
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
        // The address field is 4 bytes and each chunk carries at most 128 data bytes.
        const val ADDRESS_SIZE = 4
        const val MAX_CHUNK_DATA_SIZE = 128
        private const val PROTOCOL_ID_SIZE = 1
    }
}

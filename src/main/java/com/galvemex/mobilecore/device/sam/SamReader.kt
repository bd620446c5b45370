/*
 * Reads device objects through a protocol router and serves repeat reads from a cache. readObjects
 * first checks every request against the supported-object map. Each request becomes one HP
 * command, or for an array read a series of commands sized to fit the single-command PDU. Only
 * requests without a valid cache entry are sent, as one flat batch. Responses are paired back to
 * requests by position, checked for command type and data size, joined together for arrays and
 * deserialized. Successful objects go into the cache, and the returned list is then read back from
 * the cache in input order.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.generated.serializedByteCount
import com.galvemex.communicationtypes.generated.isArray
import com.galvemex.communicationtypes.generated.isSingular
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.sam.cache.SamCache
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.errors.HpMultipleRequestsError
import com.galvemex.mobilecore.protocols.errors.HpNackError
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import com.galvemex.mobilecore.utils.toArrayOfBytes

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.StateFlow

/**
 * The router, supported-object flow, cache and logger are passed in when each reader is created
 * through the assisted factory, while the payload creator and validator factory come from the
 * injection graph.
 */
class SamReader @AssistedInject internal constructor(
    @Assisted private val protocolRouter: ProtocolRouter,
    @Assisted supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>,
    @Assisted private val samCache: SamCache,
    @Assisted private val logger: SamLogger,
    private val payloadCreator: SamRequestPayloadCreator,
    samRequestValidatorFactory: SamRequestValidatorFactory
) {
    private val supportedObjects = supportedObjects
    /**
     * The validator shares this reader's supported-object flow and logger; the array-size error
     * below also reads the element count straight from that same flow.
     */
    private val samRequestValidator = samRequestValidatorFactory.create(supportedObjects, logger)

    @OptIn(ExperimentalUnsignedTypes::class)
    suspend fun readObjects(samReadRequests: List<SamReadRequest>): Result<List<DeviceObject>> {
        logger.logReadReceivedRequests(samReadRequests)

        // An empty list returns before any request is built or anything is sent.
        if (samReadRequests.isEmpty()) {
            return Result.success(emptyList())
        }

        // A single invalid request fails the whole call before anything is sent, and the error of
        // the first failing request is the one returned.
        val internalRequests = convertSamRequestsToInternalRequests(samReadRequests)
            .onFailure { e ->
                logger.logErrorCreatingRequests(e)
                return Result.failure(e)
            }
            .getOrThrow()

        // Requests with a valid cache entry are skipped; with three requests where one is cached,
        // only the HP commands of the other two go out.
        val requestsToSend = internalRequests.filterNot { request ->
            samCache.containsValid(request.originalRequest)
        }

        // The commands of all requests are flattened into one list in request order, and each
        // InternalReadRequest remembers how many commands it added so the responses can be split
        // back by position.
        val finalResult: Result<List<DeviceObject>> = protocolRouter.send(requestsToSend.flatMap { request ->
            request.hpRequests
        }).fold(
            onSuccess = { sendResults ->
                logger.logReceivedResponses(sendResults.size)
                val totalNumberOfRequests = requestsToSend.getTotalNumberOfRequests()
                if (sendResults.size != totalNumberOfRequests) {
                    // With a different response count the positional pairing would be misaligned,
                    // so the whole read fails instead.
                    Result.failure(ReadSamAccessError(SamReaderUnexpectedNumberOfResponsesError(totalNumberOfRequests, sendResults.size)))
                } else {
                    processListResultToFinalResult(matchRequestsWithResponses(requestsToSend, sendResults.map { result -> Result.success(result) }))
                }
            },
            onFailure = { error ->
                if (error is HpMultipleRequestsError) {
                    // This error carries one result per command, so successful responses are still
                    // matched and checked, though any failed one still makes the final result
                    // fail.
                    processListResultToFinalResult(matchRequestsWithResponses(requestsToSend, error.results))
                } else {
                    Result.failure(ReadSamAccessError(error))
                }
            }
        )

        // Objects are cached only when every request succeeded; on failure the error is returned
        // and the cache is left unchanged.
        finalResult.onSuccess { objects ->
            samCache.putAll(objects)
        }.onFailure { error ->
            return Result.failure(error)
        }

        // Reading back from the cache merges cached and freshly read objects in input order;
        // requests with no cache entry are dropped by mapNotNull.
        val allReadObjects = internalRequests.mapNotNull { request ->
            samCache.getValidOrInvalid(request.originalRequest)
        }

        return Result.success(allReadObjects)
    }

    /**
     * The return inside map leaves the whole function, so conversion stops at the first request
     * that fails its check.
     */
    private fun convertSamRequestsToInternalRequests(requests: List<SamReadRequest>): Result<List<InternalReadRequest>> {
        return Result.success(requests.map { request ->
            inputSanityCheck(request).onFailure { e ->
                return Result.failure(e)
            }
            when(request) {
                is SingularSamReadRequest -> createSingularRequest(request)
                is ArraySamReadRequest -> createArrayRequest(request)
            }
        })
    }

    private fun inputSanityCheck(request: SamReadRequest): Result<Unit> {
        return when(request) {
            is SingularSamReadRequest -> inputSanityCheckSingular(request)
            is ArraySamReadRequest -> inputSanityCheckArray(request)
        }
    }

    /**
     * A singular read is rejected if its id is an array id, then if the id is not supported.
     */
    private fun inputSanityCheckSingular(request: SingularSamReadRequest): Result<Unit> {
        return if (request.id.isArray()) {
            Result.failure(BadRequestSamAccessError(SamReaderSingularInvalidObjectIdError(request.id)))
        } else if (!samRequestValidator.isObjectSupported(request.id)) {
            Result.failure(BadRequestSamAccessError(SamReadDeviceObjectNotSupportedError(request.id)))
        } else {
            Result.success(Unit)
        }
    }

    /**
     * Checks run in order: id kind, a count of zero, support, then the range against the object's
     * element count.
     */
    private fun inputSanityCheckArray(request: ArraySamReadRequest): Result<Unit> {
        return if (request.id.isSingular()) {
            Result.failure(BadRequestSamAccessError(SamReaderArrayInvalidObjectIdError(request.id)))
        } else if (request.numberOfElements.toUInt() < 1u) {
            Result.failure(BadRequestSamAccessError(SamReadArrayInvalidNumberOfObjectsToReaderParameterError(request, request.numberOfElements)))
        } else if (!samRequestValidator.isObjectSupported(request.id)) {
            Result.failure(BadRequestSamAccessError(SamReadDeviceObjectNotSupportedError(request.id)))
        } else if (!samRequestValidator.isArraySizeValid(request.id, request.startingAt.toInt(), request.numberOfElements.toInt())) {
            Result.failure(BadRequestSamAccessError(SamReadArrayExceededNumberOfObjectsToReadError(
                request.id,
                request.startingAt.toInt(),
                request.numberOfElements.toInt(),
                supportedObjects.value[request.id]!!.count
            )))
        } else {
            Result.success(Unit)
        }
    }

    /**
     * A singular read is always one READ_OBJECTS command, expecting exactly the object's
     * serialized byte count in reply.
     */
    private fun createSingularRequest(samRequest: SingularSamReadRequest): InternalReadRequest {
        return InternalReadRequest(
            samRequest,
            listOf(
                HpRequest(
                    hpCommandType = HpCommandType.READ_OBJECTS,
                    data = payloadCreator.createSingularRequestPayload(samRequest.id),
                    expectedResponseContentSize = samRequest.id.serializedByteCount
                )
            )
        )
    }

    /**
     * Splits the requested range into consecutive chunks; 25 elements starting at 5 with 10 per
     * command give commands for (5, 10), (15, 10) and (25, 5), each expecting its element count
     * times the element length in bytes.
     */
    private fun createArrayRequest(samRequest: ArraySamReadRequest): InternalReadRequest {
        val hpRequests = mutableListOf<HpRequest>()
        val deviceObjectId = samRequest.id
        val objectLength = deviceObjectId.serializedByteCount
        // For example, with a single-command PDU of 64 bytes and 6-byte elements, (64 - 4) / 6 =
        // 10 elements fit in each command. If not even one element fits, each command still
        // carries one element so the loop below always finishes.
        val maxObjectsPerRequest = getMaxObjectsPerRequest(objectLength).coerceAtLeast(1)

        var objectsLeft = samRequest.numberOfElements.toInt()
        var offset = samRequest.startingAt.toInt()

        while (objectsLeft > 0) {
            val objectsInPayload = minOf(objectsLeft, maxObjectsPerRequest)
            hpRequests.add(
                HpRequest(
                    HpCommandType.READ_ARRAY_OBJECTS_ELEMENTS,
                    payloadCreator.createArrayRequestPayload(deviceObjectId, offset, objectsInPayload),
                    objectsInPayload * objectLength
                )
            )

            objectsLeft -= objectsInPayload
            // Each chunk starts right after the previous one, so the chunks cover the range once,
            // with no gaps.
            offset += objectsInPayload
        }

        return InternalReadRequest(samRequest, hpRequests)
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    private fun matchRequestsWithResponses(requests: List<InternalReadRequest>, responses: List<Result<HpCommandResponse>>): List<Result<DeviceObject>> {
        // The copy is consumed from the front, one request's share at a time.
        val remainingResponses = responses.toMutableList()

        return requests.map { request ->
            val expectedNumberOfResponses = request.hpRequests.size
            // A request takes as many responses as it sent commands; if fewer remain, only that
            // request fails and later requests see the same remaining list.
            val matchedResults = remainingResponses.take(expectedNumberOfResponses)

            if (expectedNumberOfResponses != matchedResults.size) {
                Result.failure(ReadSamAccessError(SamReaderUnexpectedNumberOfResponsesError(expectedNumberOfResponses, matchedResults.size)))
            } else {
                // Removing the consumed responses makes the next request start after them.
                remainingResponses.removeAll(matchedResults)
                // Exceptions from deserializing are caught here, so they fail only this request
                // and the others are still processed.
                try {
                    processReadResponses(request.originalRequest, matchedResults)
                } catch (e: Exception) {
                    Result.failure(
                        ReadSamAccessError(SamReaderDeserializationError(e))
                    )
                }
            }
        }
    }

    /**
     * All successes unwrap to the object list, a single failed result is returned with its own
     * error, and otherwise the full list is wrapped; three results with one failure give a
     * MultipleReadSamAccessError holding all three.
     */
    private fun processListResultToFinalResult(result: List<Result<DeviceObject>>): Result<List<DeviceObject>> {
        if (result.all { it.isSuccess }) {
            return Result.success(result.mapNotNull { it.getOrNull() })
        }
        if (result.size == 1) {
            return Result.failure(result[0].exceptionOrNull()!!)
        }
        return Result.failure(MultipleReadSamAccessError(result))
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    private fun processReadResponses(samReadRequest: SamReadRequest, responses: List<Result<HpCommandResponse>>): Result<DeviceObject> {
        return when(samReadRequest) {
            is SingularSamReadRequest -> {
                // A singular read always produced exactly one command, so it has exactly one
                // response.
                processSingularReadResponse(samReadRequest, responses.first())
            }
            is ArraySamReadRequest -> {
                processArrayReadResponses(samReadRequest, responses)
            }
        }
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    private fun processSingularReadResponse(samReadRequest: SamReadRequest, response: Result<HpCommandResponse>): Result<DeviceObject> {
        // The payload bytes are deserialized with the requested id only after the sanity check
        // passed.
        return singularResponseSanityCheck(samReadRequest, response).map { responseSane ->
            logger.logSingularPayloadResponse(responseSane.payload.data)
            samReadRequest.id.deserialize(responseSane.payload.data.toArrayOfBytes())
        }
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    private fun singularResponseSanityCheck(samReadRequest: SamReadRequest, response: Result<HpCommandResponse>): Result<HpCommandResponse> {
        // A NACK or transport error is turned into a read error first; a response is then checked
        // for command type and finally for data size.
        return wrapIfNack(response).fold(onSuccess = { responseWrapped ->
            val expectedObjectSize = samReadRequest.id.serializedByteCount
            if (responseWrapped.hpCommandType != HpCommandType.READ_OBJECTS) {
                Result.failure(
                    ReadSamAccessError(SamReaderResponseWrongCommandTypeError(HpCommandType.READ_OBJECTS, responseWrapped.hpCommandType))
                )
            } else {
                val responseDataSize = responseWrapped.payload.data.size
                /*
                Even when reading a single object, calculate the number of objects of given type based on response data size.
                In case the BEP for some reason sends more data (more than read object) we cannot handle it.
                 */
                if (expectedObjectSize > 0) {
                    // With 4-byte objects, an 8-byte payload counts as 2 objects and fails, while
                    // a 4-byte payload counts as 1 and passes.
                    val numberOfObjectInResponse = responseDataSize / expectedObjectSize
                    if (numberOfObjectInResponse > 1) {
                        Result.failure(
                            ReadSamAccessError(SamReaderResponseWrongNumberOfObjectsReceivedError(1, numberOfObjectInResponse))
                        )
                    } else {
                        Result.success(responseWrapped)
                    }
                } else {
                    /*
                    Objects without serialized data must come with an empty payload
                     */
                    if (responseDataSize != 0) {
                        Result.failure(
                            ReadSamAccessError(SamReaderResponseWrongVoidDataSizeReceivedError(responseDataSize))
                        )
                    } else {
                        Result.success(responseWrapped)
                    }
                }
            }
        }, onFailure = { error ->
            Result.failure(error)
        })
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    private fun processArrayReadResponses(samRequest: ArraySamReadRequest, responses: List<Result<HpCommandResponse>>): Result<DeviceObject> {
        // Payloads are appended in command order, which is ascending offset order, so the joined
        // bytes follow the requested range.
        var fullDataPayload = ubyteArrayOf()
        // The first response that fails its check returns from the function at once, and nothing
        // is deserialized.
        responses.forEach { result ->
            arrayResponseSanityCheck(samRequest, result).fold(
                onSuccess = { response ->
                    fullDataPayload += response.payload.data
                },
                onFailure = { error ->
                    return Result.failure(error)
                }
            )
        }

        logger.logFullArrayPayloadResponse(fullDataPayload)
        // The ElementSelector is built from the request's element count and starting index, so the
        // joined bytes are decoded as that part of the array.
        return Result.success(samRequest.id.deserialize(fullDataPayload.toArrayOfBytes(), ElementSelector(samRequest.numberOfElements.toInt(), samRequest.startingAt.toInt())))
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    private fun arrayResponseSanityCheck(samReadRequest: SamReadRequest, response: Result<HpCommandResponse>): Result<HpCommandResponse> {
        return wrapIfNack(response).fold(onSuccess = { responseWrapped ->
            if (responseWrapped.hpCommandType != HpCommandType.READ_ARRAY_OBJECTS_ELEMENTS) {
                Result.failure(
                    ReadSamAccessError(SamReaderResponseWrongCommandTypeError(HpCommandType.READ_ARRAY_OBJECTS_ELEMENTS, responseWrapped.hpCommandType))
                )
            } else {
                val responseDataSize = responseWrapped.payload.data.size
                val expectedObjectSize = samReadRequest.id.serializedByteCount
                /*
                Objects without serialized data must come with an empty payload
                 */
                if (expectedObjectSize == 0) {
                    if (responseDataSize > 0) {
                        Result.failure(
                            ReadSamAccessError(SamReaderResponseWrongVoidDataSizeReceivedError(responseDataSize))
                        )
                    } else {
                        Result.success(responseWrapped)
                    }
                } else {
                    /*
                    For other objects, response data size must be a non-zero multiple of object size, and at most that of requested object number
                     */
                    if (responseDataSize == 0 || responseDataSize % expectedObjectSize != 0) {
                        Result.failure(
                            ReadSamAccessError(SamReaderResponseWrongDataSizeReceivedError(expectedObjectSize, responseDataSize))
                        )
                    } else {
                        // The cast holds because only processArrayReadResponses calls this check,
                        // and the limit is the whole request's element count, not the share of
                        // this one command.
                        val objectsRequested = (samReadRequest as ArraySamReadRequest).numberOfElements.toInt()
                        val numberOfObjectReceived = responseDataSize / expectedObjectSize
                        if (numberOfObjectReceived > objectsRequested) {
                            Result.failure(
                                ReadSamAccessError(SamReaderResponseWrongNumberOfObjectsReceivedError(objectsRequested, numberOfObjectReceived))
                            )
                        } else {
                            Result.success(responseWrapped)
                        }
                    }
                }
            }
        }, onFailure = { error ->
            Result.failure(error)
        })
    }

    /**
     * Successes pass through unchanged; a NACK becomes SamReadNackError carrying the response's
     * ack, and any other error is wrapped in ReadSamAccessError.
     */
    private fun wrapIfNack(response: Result<HpCommandResponse>): Result<HpCommandResponse> {
        return response.fold(
            { Result.success(it) },
            { error ->
                if (error is HpNackError) {
                    Result.failure(ReadSamAccessError(SamReadNackError(error.hpCommandResponse.ack)))
                } else {
                    Result.failure(ReadSamAccessError(error))
                }
            }
        )
    }

    /**
     * For objects with data, the count is how many whole elements fit in the single-command PDU;
     * zero-length objects have no byte limit, so the constant is used instead.
     */
    private fun getMaxObjectsPerRequest(objectLength: Int): Int {
        return if (objectLength > 0) {
            // 4 bytes of a single command are not available for object data
            (protocolRouter.hpMaxPdus.singleCommand - 4) / objectLength
        } else {
            // Masking with 0xFF reads the byte as unsigned, so -1 becomes 255.
            MAX_OBJECTS_PER_REQUEST.toInt() and 0xFF
        }
    }

    /**
     * Counts the commands across all requests, to be compared with the number of responses
     * received.
     */
    private fun List<InternalReadRequest>.getTotalNumberOfRequests(): Int {
        return sumOf { it.hpRequests.size }
    }

    /**
     * Pairs the caller's request with its commands; the size of hpRequests is how many responses
     * the request consumes when matched.
     */
    private data class InternalReadRequest(
        val originalRequest: SamReadRequest,
        val hpRequests: List<HpRequest>
    )

    private companion object {
        @Deprecated("Needed only until automatic selection of response is implemented")
        const val MAX_OBJECTS_FOR_SINGULAR = 1

        /**
         * Read only by getMaxObjectsPerRequest, for objects whose serialized size is zero.
         */
        @Deprecated("Only until automatic selection of response is implemented")
        const val MAX_OBJECTS_PER_REQUEST: Byte = -1
    }
}

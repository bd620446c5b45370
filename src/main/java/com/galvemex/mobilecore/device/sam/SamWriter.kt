/*
 * Turns a batch of SAM write requests into HP protocol requests, sends them as one flattened batch
 * through the protocol router, and folds the outcome back into a single Result. Each request is
 * first checked against the supported-object map, then converted: a singular object becomes one
 * WRITE_OBJECTS request, and an array is split into WRITE_ARRAY_OBJECTS_ELEMENTS chunks sized from
 * the router's single-command PDU limit. Before sending, the cache's persistentAccessId is raised
 * by the number of START_P_WRITE atomic-access objects. On any failure it is lowered again and the
 * persistent cache is invalidated; on success, persistent-volatility objects are written into the
 * cache.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.generated.AaActionType
import com.galvemex.communicationtypes.generated.AtomicAccessActionDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.serializedByteCount
import com.galvemex.communicationtypes.generated.volatility
import com.galvemex.mobilecore.device.sam.cache.SamCache
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.errors.HpMultipleRequestsError
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import com.galvemex.mobilecore.utils.toUByteArray
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow

/**
 * The first four dependencies are assisted, so each instance is bound to one router,
 * supported-object flow, cache and logger supplied by its creator.
 */
internal class SamWriter @AssistedInject constructor (
    @Assisted private val protocolRouter: ProtocolRouter,
    @Assisted private val supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>,
    @Assisted private val samCache: SamCache,
    @Assisted private val logger: SamLogger,
    private val payloadCreator: SamRequestPayloadCreator,
    samRequestValidatorFactory: SamRequestValidatorFactory,
) {

    private companion object {
        @Deprecated("GATT is not supported")
        const val MAX_WRITE_CONFIRMATION_SIZE = 0
        @Deprecated("GATT is not supported")
        const val MAX_OBJECTS_PER_REQUEST: UByte = 255u
        @Deprecated("GATT is not supported")
        const val ARRAY_HEADER_SIZE = 5  // n (size in bytes) = deviceObjectId (2 bytes) + startingAt (2 bytes) + count (1 byte)
    }

    /**
     * The validator receives the same supportedObjects flow and logger that this writer uses.
     */
    private val samRequestValidator = samRequestValidatorFactory.create(
        supportedObjects = supportedObjects,
        samLogger = logger,
    )

    suspend fun writeObjects(
        samWriteRequests: List<SamWriteRequest>,
    ): Result<Unit> {
        // Logging happens before the empty check, so even an empty batch is logged.
        logger.logWriteReceivedRequests(deviceObjectIds = samWriteRequests)

        // An empty batch succeeds without touching the router or the cache.
        if (samWriteRequests.isEmpty()) {
            return Result.success(Unit)
        }

        // The onFailure lambda returns from writeObjects itself, so getOrThrow is only reached on
        // success and does not throw.
        val internalRequests = convertSamRequestsToInternalRequests(
            samWriteRequests
        ).onFailure {
            logger.logErrorCreatingRequests(throwable = it)
            return Result.failure(it)
        }.getOrThrow()

        // The access id is raised before sending, so every error path below must lower it by this
        // same count; for example, two START_P_WRITE objects give +2 now and −2 on failure.
        val numPersistentAccessIdUpdates = countAtomicAccessStartRequests(samWriteRequests)
        increasePersistentAccessId(incrementBy = numPersistentAccessIdUpdates)

        // HP requests are flattened in request order, and matchRequestsToResponses relies on
        // results coming back in that same order.
        return protocolRouter.send( internalRequests.flatMap { it.hpRequests } ).fold(
            onSuccess = { responses ->
                if (responses.size == getTotalNumberOfRequests(requests = internalRequests)) {
                    // Reached only when exactly one response arrived per HP request sent.
                    cachePersistentRequests(samWriteRequests)
                    Result.success(Unit)
                } else {
                    // A short or long response list is handled like a send failure, so the access
                    // id increase is rolled back here as well.
                    invalidatePersistentCacheOnError(numRequests = numPersistentAccessIdUpdates)
                    Result.failure(
                        WriteSamAccessError(
                            SamWriteUnexpectedNumberOfResponsesError(
                                expectedResponses = getTotalNumberOfRequests(requests = internalRequests),
                                receivedResponses = responses.size
                            )
                        )
                    )
                }
            },
            onFailure = { error ->
                invalidatePersistentCacheOnError(numRequests = numPersistentAccessIdUpdates)
                handleWriteError(error, internalRequests)
            }
        )
    }

    /**
     * Only atomic-access objects whose action is START_P_WRITE are counted; other actions and
     * other object types do not move the access id.
     */
    private fun countAtomicAccessStartRequests(samWriteRequests: List<SamWriteRequest>): Int =
        samWriteRequests
            .map { it.deviceObject }
            .filterIsInstance<AtomicAccessActionDeviceObject>()
            .filter { it.content.aaAction == AaActionType.START_P_WRITE }
            .count()

    /**
     * With a count of zero nothing is changed, so failures that involve no START_P_WRITE leave the
     * persistent cache as it was.
     */
    private suspend fun invalidatePersistentCacheOnError(numRequests: Int) {
        // Invalidate persistent cache on error
        if (numRequests > 0) {
            decreasePersistentAccessId(decreaseBy = numRequests)
            samCache.invalidate(Volatility.PERSISTENT)
        }
    }

    private suspend fun increasePersistentAccessId(incrementBy: Int) {
        // The current state is copied with only the id changed and then emitted, so all other
        // cache state fields are kept.
        samCache.state.emit(
            samCache.state.value.copy(persistentAccessId = samCache.state.value.persistentAccessId + incrementBy)
        )
    }

    private suspend fun decreasePersistentAccessId(decreaseBy: Int) {
        samCache.state.emit(
            samCache.state.value.copy(persistentAccessId = samCache.state.value.persistentAccessId - decreaseBy)
        )
    }
    private suspend fun cachePersistentRequests(samWriteRequests: List<SamWriteRequest>) {
        // Runs only after a fully successful send; non-persistent objects are never cached here.
        val deviceObjectsToCache = samWriteRequests
            // We only cache objects with persistent volatility
            .filter { it.deviceObject.id.volatility == Volatility.PERSISTENT }
            .map { it.deviceObject }

        samCache.putAllAndInvalidateNotifiable(deviceObjectsToCache)
    }

    /**
     * Only HpMultipleRequestsError carries per-response results that can be attributed; any other
     * error is wrapped whole at the end.
     */
    private fun handleWriteError(
        throwable: Throwable,
        requests: List<InternalWriteRequest>,
    ): Result<Unit> {
        if (throwable is HpMultipleRequestsError) {
            val expected = getTotalNumberOfRequests(requests)
            val actual = throwable.results.size
            // If the result count differs from the number of HP requests sent, results cannot be
            // aligned with requests, so only the counts are reported.
            return if (actual != expected) {
                Result.failure(
                    WriteSamAccessError(SamWriteUnexpectedNumberOfResponsesError(expected, actual))
                )
            } else {
                val results = matchRequestsToResponses(
                    requests = requests,
                    received = throwable.results
                )
                // A single original request has its own error unwrapped into WriteSamAccessError
                // instead of a one-element MultipleWriteSamAccessError.
                if (results.size == 1) {
                    Result.failure(
                        WriteSamAccessError(
                            results.first().exceptionOrNull()!!,
                        )
                    )
                } else {
                    Result.failure(MultipleWriteSamAccessError(results = results))
                }
            }
        }
        return Result.failure(WriteSamAccessError(throwable))
    }

    /**
     * Consumes received results in order, taking as many as each request produced; for example,
     * requests with 1 and 3 HP requests against 4 results give the first request result 0 and the
     * second results 1 to 3.
     */
    private fun matchRequestsToResponses(
        requests: List<InternalWriteRequest>,
        received: List<Result<HpCommandResponse>>,
    ): List<Result<Unit>> {
        var received = received.toMutableList()
        return requests.map { request ->
            val expectedResponsesCount = request.hpRequests.size
            val subReceived = received.take(expectedResponsesCount)
            val foundResults = expectedResponsesCount == subReceived.size
            // When fewer results remain than this request needs, that request alone is reported as
            // a count mismatch.
            if (!foundResults) {
                Result.failure(
                    WriteSamAccessError(
                        SamWriteUnexpectedNumberOfResponsesError(
                            expectedResponses = expectedResponsesCount,
                            receivedResponses = subReceived.size)
                    )
                )
            } else {
                received.removeAll(subReceived)
                // The first failing response in the chunk decides the request's outcome; later
                // failures in the same chunk are not reported.
                val failure = subReceived.firstOrNull { it.isFailure }
                failure?.exceptionOrNull()?.let { error ->
                    Result.failure(WriteSamAccessError(error))
                } ?: Result.success(Unit)
            }
        }
    }

    /**
     * The first validation or serialization failure returns from the whole function, so no partial
     * list is ever produced.
     */
    private fun convertSamRequestsToInternalRequests(
        requests: List<SamWriteRequest>
    ): Result<List<InternalWriteRequest>> {
        return requests.map {
            inputSanityCheck(it).onFailure {
                return Result.failure(it)
            }

            try {
                when (it) {
                    is SingularSamWriteRequest -> createSingularRequest(samRequest = it)
                    is ArraySamWriteRequest -> createArrayRequest(samRequest = it)
                }
            } catch (e: Exception) {
                // Any exception thrown while building payloads or serializing is reported as a bad
                // request, not as a transport error.
                return Result.failure(BadRequestSamAccessError(SamWriteSerializationError(e)))
            }
        }.let {
            Result.success(it)
        }
    }

    private fun inputSanityCheck(request: SamWriteRequest): Result<Unit> {
        return when (request) {
            is SingularSamWriteRequest -> inputSanityCheckSingular(request = request)
            is ArraySamWriteRequest -> inputSanityCheckArray(request = request)
        }
    }

    private fun inputSanityCheckSingular(request: SingularSamWriteRequest): Result<Unit> {
        if (!samRequestValidator.isObjectSupported(request.deviceObject.id)) {
            return Result.failure(
                BadRequestSamAccessError(
                    SamWriteDeviceObjectNotSupportedError(request.deviceObject.id)
                )
            )
        }

        return Result.success(Unit)
    }

    private fun inputSanityCheckArray(request: ArraySamWriteRequest): Result<Unit> {
        val deviceObjectId = request.deviceObject.id

        if (!samRequestValidator.isObjectSupported(deviceObjectId)) {
            return Result.failure(
                BadRequestSamAccessError(
                    SamWriteDeviceObjectNotSupportedError(deviceObjectId)
                )
            )
        }

        val offset = request.deviceObject.selector.offset
        val numberOfElementsToWrite = request.deviceObject.selector.count

        if (!samRequestValidator.isArraySizeValid(deviceObjectId, offset, numberOfElementsToWrite)) {
            // Reached only after validation fails, and it reads the supported object's item count
            // only to fill in the error.
            val totalNumberOfElementsToWrite = supportedObjects.value[deviceObjectId]!!.itemCountDescriptor.itemCount!!
            return Result.failure(BadRequestSamAccessError(
                SamWriteArrayExceededNumberOfObjectsToWriteError(
                    deviceObjectId,
                    offset,
                    numberOfElementsToWrite,
                    totalNumberOfElementsToWrite,
                )
            ))
        }

        return Result.success(Unit)
    }

    private fun createSingularRequest(samRequest: SingularSamWriteRequest): InternalWriteRequest {
        val commandPayload = payloadCreator.createSingularRequestPayload(samRequest.deviceObject)
        return listOf(HpRequest(HpCommandType.WRITE_OBJECTS, commandPayload))
            .let { InternalWriteRequest(samRequest, it) }
    }

    /**
     * Splits the array into chunks of at most maxObjectsPerRequest elements; for example, 25
     * elements of 4 bytes with a limit of 10 give chunks of 10, 10 and 5 at offsets startingAt,
     * startingAt+10 and startingAt+20, covering byte ranges 0–40, 40–80 and 80–100.
     */
    private fun createArrayRequest(samRequest: ArraySamWriteRequest): InternalWriteRequest {
        val hpRequests = mutableListOf<HpRequest>()
        val deviceObjectId = samRequest.deviceObject.id
        val objectLength = deviceObjectId.serializedByteCount
        // The lower bound of 1 keeps the loop advancing even when the PDU limit is smaller than
        // one object.
        val maxObjectsPerRequest = getMaxObjectsPerRequest(objectLength = objectLength).coerceAtLeast(1)
        val serialized = samRequest.deviceObject.serialize().toUByteArray()
        var totalObjectsToWrite = samRequest.deviceObject.content.size
        var index = 0
        while(totalObjectsToWrite > 0) {
            val objectsToWrite = totalObjectsToWrite.coerceAtMost(maxObjectsPerRequest)
            // The slice bounds assume the serialized bytes hold the content elements back to back,
            // each objectLength bytes long.
            val serializedFrom = index * objectLength
            val serializedTo = serializedFrom + (objectsToWrite * objectLength)
            val subArray = serialized.sliceArray(serializedFrom until serializedTo)

            val commandPayload = payloadCreator.createArrayRequestPayload(
                id = deviceObjectId,
                offset = samRequest.startingAt.toInt() + index,
                count = objectsToWrite,
                bytes = subArray
            )
            hpRequests.add(HpRequest(HpCommandType.WRITE_ARRAY_OBJECTS_ELEMENTS, commandPayload))
            totalObjectsToWrite -= objectsToWrite
            index += objectsToWrite
        }
        return InternalWriteRequest(samRequest, hpRequests)
    }

    private fun getTotalNumberOfRequests(requests: List<InternalWriteRequest>): Int {
        // This total is the expected response count used both for the success check and for error
        // matching.
        return requests.sumOf { it.hpRequests.size }
    }

    /**
     * Uses integer division of the PDU limit minus 8 by the object length; if the limit were 248
     * and objects 4 bytes, this gives 60. A non-positive length falls back to 255.
     */
    private fun getMaxObjectsPerRequest(objectLength: Int): Int {
        return objectLength
            .takeIf { it > 0 }
            ?.let { (protocolRouter.hpMaxPdus.singleCommand - 8) / it } // TODO: maybe take PSM chunk size... on the other hand... it is only GATT
            ?: MAX_OBJECTS_PER_REQUEST.toInt()
    }

    /**
     * Keeps each original request with the HP requests built from it, so responses can be
     * attributed back to the request that caused them.
     */
    private data class InternalWriteRequest (
        val originalRequest: SamWriteRequest,
        val hpRequests: List<HpRequest>,
    )
}

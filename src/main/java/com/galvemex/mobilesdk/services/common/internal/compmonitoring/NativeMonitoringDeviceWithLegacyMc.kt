/*
 * Adapts a mobile core Device to the MonitoringDevice interface used by native monitoring. Each
 * read, write and shared-client-data call suspends the caller and launches a coroutine in this
 * class's own scope that calls the Device. The caller is then resumed with a Result, where a null
 * communication failure reason means success and any other reason is mapped by toMonitoringError.
 * Construction starts two background fetches that fill supportedDeviceObjects and
 * supportedDeviceFiles from the info access repository. It also registers on the context-id
 * observable so that contextId follows it.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.ProductId
import com.galvemex.mobilesdk.services.health.baseProductVersion
import com.galvemex.mobilesdk.services.health.productId
import com.galvemex.mobilesdk.services.monitoring.internal.serialNumber
import com.galvemex.nativemonitoring.device.DeviceConnectionState
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.fileaccess.FileName
import com.galvemex.nativemonitoring.device.samaccess.ObjectInformation
import com.galvemex.nativemonitoring.device.samaccess.SamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SamWriteRequest
import com.galvemex.nativemonitoring.requiredinterface.Logger
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Implementation of [MonitoringDevice] interface which wraps a legacy mobile core [Device].
 */
internal class NativeMonitoringDeviceWithLegacyMc(
    dispatcher: CoroutineDispatcher,
    private val device: Device,
    observableContextId: Observable<UUID>,
    private val infoAccessRepository: MonitoringInfoAccessRepository,
    private val logger: Logger
) :
    MonitoringDevice,
    CoroutineScope {
    /**
     * The dispatcher plus a fresh Job forms the scope for the init fetches and for every per-call
     * coroutine. CoroutineScope(coroutineContext) reuses this Job, so all of them are its
     * children.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    override val bluetoothName: String = device.bluetoothName

    override val descriptor: MonitoringDeviceDescriptorImpl = device.descriptor.toDeviceDescriptor()

    /**
     * Starts as DISCONNECTED, and the code here never emits a new state into it.
     */
    override val connectionState: MutableStateFlow<DeviceConnectionState> =
        MutableStateFlow(DeviceConnectionState.DISCONNECTED)

    /**
     * Assigned in init with the token returned by register on the context-id observable.
     */
    private var contextIdToken: ObserverToken
    /**
     * Seeded with the observable's current value so contextId has a value before the first
     * callback arrives.
     */
    private val contextIdStateFlow = MutableStateFlow(observableContextId.value)

    override val contextId: StateFlow<UUID> get() = contextIdStateFlow.asStateFlow()

    /**
     * Stays an empty map until the repository fetch started in init succeeds, and stays empty if
     * that fetch fails.
     */
    override var supportedDeviceObjects: MutableStateFlow<Map<DeviceObjectId, ObjectInformation>> =
        MutableStateFlow(mapOf())
    /**
     * Follows the same rule as supportedDeviceObjects, filled only by a successful
     * fetchSupportedFileNames.
     */
    override val supportedDeviceFiles: MutableStateFlow<List<FileName>> = MutableStateFlow(listOf())

    override suspend fun read(
        samReadRequest: SamReadRequest,
        objectAccessPriority: ObjectAccessPriority
    ): Result<DeviceObject> {
        // Bridges the callback-based readAsync into a suspend call, and the continuation is
        // resumed once from inside that callback. The empty onCancellation lambda on resume drops
        // a result that arrives after the caller was cancelled.
        return suspendCancellableCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                log("read $samReadRequest from ${device.serialNumber()}")
                device.readAsync(samReadRequest.toObjectRequestList(), objectAccessPriority.toMcObjectAccessPriority()) { readResult ->
                    when (val error = readResult.communicationFailureReason) {
                        null -> {
                            // getResultOrError turns an exception thrown while converting the
                            // response into a failed Result, so the exception does not escape into
                            // the Device callback.
                            continuation.resume(getResultOrError { readResult.response.toDeviceObject() }) {}
                        }
                        else -> {
                            log("readAsync error ${error.name}")
                            continuation.resume(
                                Result.failure(
                                    error.toMonitoringError()
                                )
                            ) {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like the single-request read, but sends all requests in one readAsync call and
     * converts the response into a list of objects.
     */
    override suspend fun read(
        samReadRequests: List<SamReadRequest>,
        objectAccessPriority: ObjectAccessPriority
    ): Result<List<DeviceObject>> {
        return suspendCancellableCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                log("read $samReadRequests from ${device.serialNumber()}")
                device.readAsync(
                    samReadRequests.toObjectRequestList(),
                    objectAccessPriority.toMcObjectAccessPriority()
                ) { readResult ->
                    when (val error = readResult.communicationFailureReason) {
                        null -> {
                            continuation.resume(getResultOrError { readResult.response.toDeviceObjects() }) {}
                        }
                        else -> {
                            log("readAsync error ${error.name}")
                            continuation.resume(
                                Result.failure(
                                    error.toMonitoringError()
                                )
                            ) {}
                        }
                    }
                }
            }
        }
    }

    override suspend fun write(samWriteRequest: SamWriteRequest): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                log("write $samWriteRequest to ${device.serialNumber()}")
                // Here write hands back the failure reason directly rather than through a
                // callback, with null meaning the write succeeded.
                when (val error = device.write(samWriteRequest.toObjectMessages())) {
                    null -> {
                        log("write $samWriteRequest success")
                        continuation.resume(Result.success(Unit)) {}
                    }
                    else -> {
                        log("write error ${error.name}")
                        continuation.resume(Result.failure(error.toMonitoringError())) {}
                    }
                }
            }
        }
    }

    override suspend fun write(samWriteRequests: List<SamWriteRequest>): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                log("write $samWriteRequests to ${device.serialNumber()}")
                // Sends all messages from the list in a single Device write, so the result is one
                // success or one failure for the whole batch.
                when (val error = device.write(samWriteRequests.toObjectMessages())) {
                    null -> {
                        log("write $samWriteRequests success")
                        continuation.resume(Result.success(Unit)) {}
                    }
                    else -> {
                        log("write error: ${error.name}")
                        continuation.resume(Result.failure(error.toMonitoringError())) {}
                    }
                }
            }
        }
    }

    override suspend fun subscribe(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>> {
        return flowOf()
    }

    override suspend fun readSharedClientData(): Result<ByteArray> {
        return suspendCancellableCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                log("readSharedClientData from ${device.serialNumber()}")

                // Uses the mobile core's own FileName type, not the nativemonitoring FileName
                // imported above, to address the shared client data file.
                val fileReadResult = device.readFile(com.galvemex.mobilecore.FileName.SharedClientData)

                when (val error = fileReadResult.communicationFailureReason) {
                    null -> {
                        log("readSharedClientData success")
                        // The file data is only taken when no failure reason is present. On
                        // failure, only the mapped error is returned.
                        continuation.resume(Result.success(fileReadResult.data)) {}
                    }
                    else -> {
                        log("readSharedClientData error: ${error.name}")
                        continuation.resume(Result.failure(error.toMonitoringError())) {}
                    }
                }
            }
        }
    }

    override suspend fun writeSharedClientData(data: ByteArray): Result<Unit> {
        return suspendCancellableCoroutine { continuation ->
            CoroutineScope(coroutineContext).launch {
                log("writeSharedClientData to ${device.serialNumber()}")

                // writeFile reports success as a null failure reason, following the same pattern
                // as write.
                when (val error = device.writeFile(com.galvemex.mobilecore.FileName.SharedClientData, data)) {
                    null -> {
                        log("writeSharedClientData success")
                        continuation.resume(Result.success(Unit)) {}
                    }
                    else -> {
                        log("writeSharedClientData error: ${error.name}")
                        continuation.resume(Result.failure(error.toMonitoringError())) {}
                    }
                }
            }
        }
    }

    fun log(message: String) {
        logger.debug(this.TAG, message)
    }

    /**
     * This init block comes after all property initializers, so the flows it emits into already
     * exist when the fetches and the registration start. A null baseProductVersion is passed on as
     * an empty string.
     */
    init {
        fetchSupportedDeviceObjects(
            device.productId,
            device.baseProductVersion ?: ""
        )
        fetchSupportedFileNames(
            device.productId,
            device.baseProductVersion ?: ""
        )

        // tryEmit on a MutableStateFlow always succeeds, and a value equal to the current one is
        // not delivered again to collectors.
        contextIdToken = observableContextId.register({
            contextIdStateFlow.tryEmit(it)
        })
    }

    /**
     * Runs asynchronously in the class scope, so the constructor returns before the list is known.
     * Collectors first see the empty map and then the fetched map.
     */
    private fun fetchSupportedDeviceObjects(productId: ProductId, baseProductVersion: String) {
        launch {
            val supportedListResult =
                infoAccessRepository.getSupportedObjects(productId, baseProductVersion)
            // A successful result replaces the whole map. A failure only logs the exception and
            // leaves the previous value in place.
            if (supportedListResult.isSuccess) {
                supportedDeviceObjects.tryEmit(supportedListResult.getOrThrow())
            }
            supportedListResult.exceptionOrNull()?.let {
                log("fetchSupportedDeviceObjects error: $it")
            }
        }
    }

    private fun fetchSupportedFileNames(productId: ProductId, baseProductVersion: String) {
        launch {
            val fileListResult =
                infoAccessRepository.getSupportedDeviceFiles(productId, baseProductVersion)
            // On success, the fetched file list replaces the empty default list.
            if (fileListResult.isSuccess) {
                supportedDeviceFiles.tryEmit(fileListResult.getOrThrow())
            }
            fileListResult.exceptionOrNull()?.let {
                log("fetchSupportedFileNames error: $it")
            }
        }
    }

    /**
     * Catches every Throwable raised by action, Errors included, and returns it as a failure
     * instead of throwing it.
     */
    private fun <T : Any> getResultOrError(action: () -> T): Result<T> {
        return try {
            Result.success(action())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}

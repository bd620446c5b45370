/*
 * Adapts a MobileCore device to the monitoring device interface. SAM reads, writes and
 * subscriptions go to the device's SAM access after converting the requests. Shared client data
 * goes through file access, once the file id is resolved from the current file-system information.
 * Connection state, supported files and supported objects are mapped into StateFlows that start
 * eagerly in this class's own scope. The context id is copied from an Observable into a
 * MutableStateFlow by a registered observer.
 */
package com.galvemex.mobilesdk.services.common.internal.compmonitoring

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.file.FileInformation
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.nativemobilecore.DeviceFile
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.serial
import com.galvemex.nativemonitoring.device.DeviceConnectionState
import com.galvemex.nativemonitoring.device.DeviceDescriptor
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.fileaccess.FileName
import com.galvemex.nativemonitoring.device.samaccess.ObjectInformation
import com.galvemex.nativemonitoring.device.samaccess.SamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SamWriteRequest
import com.galvemex.nativemonitoring.requiredinterface.Logger

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.CoroutineContext

/**
 * A [MonitoringDevice] that is built on top of the [Device] interface from MobileCore.
 * It handles the mapping between the MobileCore and Monitoring enums and value objects.
 */
internal class NativeMonitoringDeviceWithNativeMc(
    private val device: Device,
    private val logger: Logger,
    dispatcher: CoroutineDispatcher,
    observableContextId: Observable<UUID>,
) : MonitoringDevice,
    CoroutineScope {

    /**
     * Every eager stateIn collector below runs under this one Job with the given dispatcher.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    /**
     * Properties are initialised in declaration order, and the flow properties further down call
     * stateIn on this scope. This declaration must therefore stay above them, or they would see an
     * uninitialised scope.
     */
    private val coroutineScope = CoroutineScope(coroutineContext)

    override val contextId: StateFlow<UUID>
        get() = contextIdStateFlow.asStateFlow()

    /**
     * Read once at construction, with null becoming an empty string, so later name changes are not
     * reflected.
     */
    override val bluetoothName: String = device.bluetoothName.value ?: ""

    /**
     * Reports DISCONNECTED until the first mapped connection state arrives.
     */
    override val connectionState: StateFlow<DeviceConnectionState> =
        device.connection.state.toDeviceConnectionStateFlow()

    /**
     * Seeded with the observable's current value. tryEmit on a MutableStateFlow always succeeds,
     * and a value equal to the current one is conflated.
     */
    private val contextIdStateFlow = MutableStateFlow(observableContextId.value)
    private var contextIdToken: ObserverToken = observableContextId.register({
        contextIdStateFlow.tryEmit(it)
    })


    /**
     * A snapshot of the descriptor taken at construction, not a live mapping.
     */
    override val descriptor: DeviceDescriptor = device.deviceDescriptor.value.toMonitoringDeviceDescriptor()
    /**
     * File-system keys with no matching DeviceFile and FileName entry are dropped from the list.
     */
    override val supportedDeviceFiles: StateFlow<List<FileName>> = device.fileAccess
        .fileSystemInformation
        .toMonitoringFileNamesFlow()
    override val supportedDeviceObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>> = device.samAccess
        .supportedObjects
        .toMonitoringSupportedObjectsFlow()

    /**
     * Returns the device's Result unchanged, because onFailure only logs and passes the same
     * Result through.
     */
    override suspend fun read(
        samReadRequest: SamReadRequest,
        objectAccessPriority: ObjectAccessPriority,
    ): Result<DeviceObject> {
        logDebug("read $samReadRequest from ${device.serial}")
        return device.samAccess.read(samReadRequest.toNativeSamReadRequest()).onFailure {
            logDebug("read error $it")
        }
    }

    /**
     * All requests are converted and sent in a single device call, so the result is one Result for
     * the whole list.
     */
    override suspend fun read(
        samReadRequests: List<SamReadRequest>,
        objectAccessPriority: ObjectAccessPriority,
    ): Result<List<DeviceObject>>  {
        logDebug("read $samReadRequests from ${device.serial}")
        return device.samAccess.read(samReadRequests.toNativeSamReadRequests()).onFailure {
            logDebug("read error $it")
        }
    }

    override suspend fun write(samWriteRequest: SamWriteRequest): Result<Unit> {
        logDebug("write $samWriteRequest to ${device.serial}")
        return device.samAccess.write(samWriteRequest.toNativeSamWriteRequest()).onFailure {
            logDebug("write error $it")
        }
    }

    override suspend fun write(samWriteRequests: List<SamWriteRequest>): Result<Unit>  {
        logDebug("write $samWriteRequests to ${device.serial}")
        return device.samAccess.write(samWriteRequests.toNativeSamWriteRequests()).onFailure {
            logDebug("write error: $it")
        }
    }

    /**
     * The ids are forwarded as they are, with no conversion or logging.
     */
    override suspend fun subscribe(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>> = device.samAccess.subscribe(deviceObjectIds)

    /**
     * The file id is resolved against the current file-system snapshot. mapCatching turns an
     * exception thrown by getOrThrow into a failed Result. asByteArray shares storage with the
     * read buffer, so copyOf gives the caller independent bytes.
     */
    override suspend fun readSharedClientData(): Result<ByteArray> {
        logDebug("readSharedClientData from ${device.serial}")

        return DeviceFile.SHARED_CLIENT_DATA
            .toFileId(device.fileAccess.fileSystemInformation.value)
            .mapCatching { device.fileAccess.read(it).getOrThrow().asByteArray().copyOf() }
            .onFailure { logDebug("readSharedClientData error: $it") }
    }

    /**
     * The data is copied before asUByteArray, so the array handed to the device does not share
     * storage with the caller's array.
     */
    override suspend fun writeSharedClientData(data: ByteArray): Result<Unit> {
        logDebug("writeSharedClientData to ${device.serial}")

        return DeviceFile.SHARED_CLIENT_DATA
            .toFileId(device.fileAccess.fileSystemInformation.value)
            .mapCatching { device.fileAccess.write(it, data.copyOf().asUByteArray()).getOrThrow() }
            .onFailure { logDebug("writeSharedClientData error: $it") }
    }

    private fun logDebug(message: String) = logger.debug(logger.TAG, message)

    /**
     * Connecting and Disconnecting both map to DISCONNECTED, so consumers see CONNECTED only in
     * the Connected state.
     */
    private fun Connection.ConnectionState.toDeviceConnectionState(): DeviceConnectionState = when (this) {
        is Connection.ConnectionState.Connecting, Connection.ConnectionState.Disconnecting -> DeviceConnectionState.DISCONNECTED
        Connection.ConnectionState.Disconnected -> DeviceConnectionState.DISCONNECTED
        is Connection.ConnectionState.Connected -> DeviceConnectionState.CONNECTED
    }

    private fun Flow<Connection.ConnectionState>.toDeviceConnectionStateFlow(): StateFlow<DeviceConnectionState> = map { connectionState -> connectionState.toDeviceConnectionState() }
        .stateIn(coroutineScope, SharingStarted.Eagerly, DeviceConnectionState.DISCONNECTED)

    private fun Flow<Map<String, FileInformation>>.toMonitoringFileNamesFlow(): StateFlow<List<FileName>> =
        map { it -> it.keys.mapNotNull { it.toMonitoringFileName() } }
            .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    /**
     * Matching is by name across two enums. A key equal to some DeviceFile's value maps to the
     * FileName entry with that DeviceFile's enum name. If either lookup misses, the result is
     * null.
     */
    private fun String.toMonitoringFileName(): FileName? =
        DeviceFile.entries.firstOrNull { it.value == this }?.name?.let { FileName.entries.firstOrNull { fileName -> fileName.name == it } }

    /**
     * Only the values are converted; the DeviceObjectId keys are kept as they are.
     */
    private fun Flow<Map<DeviceObjectId, com.galvemex.mobilecore.device.sam.ObjectInformation>>.toMonitoringSupportedObjectsFlow(): StateFlow<Map<DeviceObjectId, ObjectInformation>> =
        map { map -> map.mapValues { it.value.toMonitoringObjectInformation() } }
            .stateIn(coroutineScope, SharingStarted.Eagerly, emptyMap())

    /**
     * Copies id, isNotifiable and itemCountDescriptor into the monitoring type.
     */
    private fun com.galvemex.mobilecore.device.sam.ObjectInformation.toMonitoringObjectInformation(): ObjectInformation =
        ObjectInformation(this.id, this.isNotifiable, this.itemCountDescriptor)
}

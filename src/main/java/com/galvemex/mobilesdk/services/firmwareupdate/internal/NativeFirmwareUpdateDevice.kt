/*
 * Adapts a paired device's native device to the FirmwareUpdateDevice interface by passing HP
 * command, NVM memory, file, SAM and reboot calls to the native device's access objects and
 * mapping their Results into firmware-update types. Connections go through
 * NativeConnectionManager: requestConnection opens a connection interest, stores it under a mutex,
 * and launches a coroutine in the given scope that copies the interest's state into the StateFlow
 * exposed as connectionState. releaseConnection releases the stored interest, emits DISCONNECTED
 * and cancels that coroutine. The stored interest and job are shared state that both connection
 * methods replace while holding the same mutex.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionState
import com.galvemex.firmwareupdate.firmwaredevice.ConnectivityLevel
import com.galvemex.firmwareupdate.firmwaredevice.Descriptor
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.HPWriteCommandId
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.devicememory.ReadMemoryRequest
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.hp.HpResponse
import com.galvemex.mobilecore.device.memory.MemoryBlock
import com.galvemex.mobilecore.device.memory.MemoryReadRequest
import com.galvemex.mobilecore.device.memory.MemoryType
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionInterest
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import java.util.UUID
import kotlin.UByteArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** @suppress */
internal class NativeFirmwareUpdateDevice(
    private val pairedDevice: PairedDevice,
    private val nativeConnectionManager: NativeConnectionManager,
    private val logger: Logger,
    private val scope: CoroutineScope,
) : FirmwareUpdateDevice {

    /**
     * Construction fails with IllegalArgumentException when the paired device has no native
     * device, so later calls use it without null checks.
     */
    private val nativeDevice = requireNotNull(pairedDevice.nativeDevice) { "Native Device should not be null" }

    /**
     * Held by both requestConnection and releaseConnection, so swapping or releasing the stored
     * interest and job never interleave.
     */
    private val connectionInterestMutex = Mutex()
    private var connectionInterest: ConnectionInterest? = null
    private var internalConnectionJob: Job? = null

    /**
     * Stays DISCONNECTED until a requested connection's state starts being collected.
     */
    private val internalConnectionState = MutableStateFlow(ConnectionState.DISCONNECTED)

    override val connectionState: StateFlow<ConnectionState> = internalConnectionState

    override val descriptor: Descriptor = NativeFirmwareUpdateDeviceDescriptor(nativeDevice)

    override val contextId: UUID get() = pairedDevice.contextId.value

    /**
     * Reads send an empty payload and return only the response's data bytes.
     */
    override suspend fun readHp(command: HPReadCommandId): Result<UByteArray> =
        sendHpRequest(command.value, UByteArray(0)).map { it.data }

    /**
     * The response is discarded, so only success or failure reaches the caller.
     */
    override suspend fun writeHp(command: HPWriteCommandId, data: ByteArray): Result<Unit> =
        sendHpRequest(command.value, data.toUByteArray()).map { }

    /**
     * Reads always target NVM; each request's length becomes the read size, and each returned
     * block maps to a MemoryBlob with the same address and data.
     */
    override suspend fun readMemory(requests: List<ReadMemoryRequest>): Result<List<MemoryBlob>> =
        nativeDevice.memoryAccess.read(
            type = MemoryType.NVM,
            requests = requests.map { MemoryReadRequest(address = it.address, size = it.length) },
        ).map { result ->
            result.map {
                MemoryBlob(
                    address = it.address,
                    data = it.data,
                )
            }
        }

    override suspend fun writeMemory(requests: List<MemoryBlob>): Result<Unit> =
        nativeDevice.memoryAccess.write(
            type = MemoryType.NVM,
            blocks = requests.map {
                MemoryBlock(
                    address = it.address,
                    data = it.data,
                )
            },
        ).map { }

    /**
     * toUInt wraps negative ids, so -1 is sent as 4294967295.
     */
    override suspend fun readFile(id: Int): Result<UByteArray> =
        nativeDevice.fileAccess.read(fileId = id.toUInt())

    override suspend fun readSam(deviceObjectId: DeviceObjectId): Result<DeviceObject> =
        nativeDevice.samAccess.read(deviceObjectId.toSingularSamReadRequest(logger))

    override suspend fun writeSam(deviceObjects: List<DeviceObject>): Result<Unit> =
        nativeDevice.samAccess.write(deviceObjects.map { it.toSamWriteRequest(logger) })

    override suspend fun releaseConnection(): Result<Unit> {
        connectionInterestMutex.withLock {
            connectionInterest?.let {
                it.release()
                // DISCONNECTED is emitted only if an interest was stored; otherwise the state flow
                // keeps its last value.
                internalConnectionState.emit(ConnectionState.DISCONNECTED)
                connectionInterest = null
            }
            // The job is cancelled even when no interest was stored, and its reference is not
            // cleared.
            internalConnectionJob?.cancel()
            return Result.success(Unit)
        }
    }

    override suspend fun requestConnection(connectionBootLevel: ConnectionBootLevel, isExclusive: Boolean): Result<Unit> {
        // A shared request whose boot level is not a ConnectivityLevel opens with defaults; an
        // exclusive request, or any ConnectivityLevel, is converted to open options via toOptions.
        return if (!isExclusive && connectionBootLevel !is ConnectivityLevel) {
            nativeConnectionManager.open(nativeDevice)
        } else {
            val options = connectionBootLevel.toOptions(isExclusive)
            nativeConnectionManager.open(nativeDevice, options)
        }.map { interest ->
            connectionInterestMutex.withLock {
                // A second successful request cancels the earlier job and releases the earlier
                // interest before storing the new ones.
                internalConnectionJob?.cancel()
                connectionInterest?.release()
                connectionInterest = interest
                // The coroutine collects until cancelled by a later request or by
                // releaseConnection, so its lifetime is tied to the stored interest.
                internalConnectionJob = scope.launch {
                    // Connected maps to CONNECTED and every other native state maps to
                    // DISCONNECTED.
                    interest.connectionState.collect { state ->
                        internalConnectionState.emit(
                            when (state) {
                                is Connection.ConnectionState.Connected -> ConnectionState.CONNECTED
                                else -> ConnectionState.DISCONNECTED
                            },
                        )
                    }
                }
            }
        }
    }

    override suspend fun reboot(): Result<Unit> = nativeDevice.reboot()

    /**
     * An unknown command id makes getOrThrow throw rather than return a failed Result; a known id
     * is sent with the fixed response size.
     */
    private suspend fun sendHpRequest(hpCommandTypeId: UByte, data: UByteArray): Result<HpResponse> =
        HpCommandType.from(hpCommandTypeId).getOrThrow().let { typeVal ->
            nativeDevice.hpAccess.send(request = HpRequest(typeVal, data, HP_RESPONSE_SIZE))
        }

    companion object {
        /**
         * Expected HP response size sent with every HP request.
         */
        private const val HP_RESPONSE_SIZE = 124
    }
}

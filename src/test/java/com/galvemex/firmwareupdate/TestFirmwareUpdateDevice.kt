/*
 * A FirmwareUpdateDevice whose only configurable behaviour is the answer to each HP read. Every
 * other call returns a fixed success or failure and keeps no state. Its identity fields are
 * constant apart from the serial number and a random context id.
 */
package com.galvemex.firmwareupdate

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionBootLevel
import com.galvemex.firmwareupdate.firmwaredevice.ConnectionState
import com.galvemex.firmwareupdate.firmwaredevice.Descriptor
import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDevice
import com.galvemex.firmwareupdate.firmwaredevice.PrivateLabel
import com.galvemex.firmwareupdate.model.DeviceCrosIdentification
import com.galvemex.firmwareupdate.model.DeviceUpdateState
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.HPWriteCommandId
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.devicememory.ReadMemoryRequest
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A hearing device for the tests: answers HP reads from [hpAnswers]; nothing else is used. */
class TestFirmwareUpdateDevice(
    serial: String,
    private val hpAnswers: Map<HPReadCommandId, UByteArray>,
) : FirmwareUpdateDevice {
    /**
     * A new random id for each instance.
     */
    override val contextId: UUID = UUID.randomUUID()
    override val descriptor: Descriptor = object : Descriptor {
        override val distributor = "distributor"
        override val mainBrandName = "brand"
        // Product, type, version and private label are the same for every instance; only the
        // serial varies.
        override val productId = "product"
        override val crosIdentification = DeviceCrosIdentification.NO_CROS
        override val serialNumber = serial
        override val deviceType = "type"
        // UNDEFINED here, unlike a device that reports a completed update.
        override val updateState = DeviceUpdateState.UNDEFINED
        override val version = "1.0"
        override val privateLabel = object : PrivateLabel {
            override val name = "label"
        }
    }
    /**
     * Fixed at the first declared ConnectionState and never changed, since no method writes to it.
     */
    override val connectionState: StateFlow<ConnectionState> = MutableStateFlow(ConnectionState.entries.first())

    /**
     * Connecting, releasing and rebooting always report success, and connectionState stays as it
     * is.
     */
    override suspend fun requestConnection(connectionBootLevel: ConnectionBootLevel, isExclusive: Boolean) = Result.success(Unit)
    override suspend fun releaseConnection() = Result.success(Unit)
    override suspend fun reboot() = Result.success(Unit)
    override suspend fun readHp(command: HPReadCommandId): Result<UByteArray> =
        hpAnswers[command]?.let { Result.success(it) } ?: Result.failure(IllegalStateException("no answer for $command"))
    /**
     * HP writes succeed and are discarded.
     */
    override suspend fun writeHp(command: HPWriteCommandId, data: ByteArray) = Result.success(Unit)
    /**
     * Always an empty list, whatever addresses were requested.
     */
    override suspend fun readMemory(requests: List<ReadMemoryRequest>): Result<List<MemoryBlob>> = Result.success(emptyList())
    /**
     * Memory writes succeed and are discarded.
     */
    override suspend fun writeMemory(requests: List<MemoryBlob>) = Result.success(Unit)
    /**
     * Every SAM read fails.
     */
    override suspend fun readSam(deviceObjectId: DeviceObjectId): Result<DeviceObject> = Result.failure(IllegalStateException("no SAM"))
    /**
     * SAM writes succeed and are discarded.
     */
    override suspend fun writeSam(deviceObjects: List<DeviceObject>) = Result.success(Unit)
    /**
     * Every file read fails.
     */
    override suspend fun readFile(id: Int): Result<UByteArray> = Result.failure(IllegalStateException("no file"))
}

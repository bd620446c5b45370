package com.galvemex.firmwareupdate.firmwaredevice

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.firmwareupdate.model.HPReadCommandId
import com.galvemex.firmwareupdate.model.HPWriteCommandId
import com.galvemex.firmwareupdate.model.devicememory.MemoryBlob
import com.galvemex.firmwareupdate.model.devicememory.ReadMemoryRequest
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

/**
 * A device taking part in a firmware update, tied to one update context by contextId. Every
 * operation returns a Result instead of throwing, so callers must check failure; reads and writes
 * assume a connection obtained through requestConnection, and callers pair each request with
 * releaseConnection. After reboot the connection is lost, so connectionState turns DISCONNECTED
 * and a new requestConnection is needed before further reads or writes. ConnectivityLevel only
 * asks for a connected link, while FullyBootedLevel also names the integrity and confidentiality
 * levels that must be reached. Note the asymmetry in data types: HP reads and file reads return
 * UByteArray, but writeHp takes a signed ByteArray, so callers convert between them.
 */
public interface FirmwareUpdateDevice {
    /**
     * Returns the UUID of the firmware update context to which this device belongs.
     */
    public val contextId: UUID

    /**
     * Information about the device.
     */
    public val descriptor: Descriptor

    /**
     * A flow of connection state changes.
     *
     * The state is emitted when the connection to the device changes.
     * The connection is established when [requestConnection] is called and closed when the [releaseConnection] method is called.
     */
    public val connectionState: StateFlow<ConnectionState>

    /**
     * Requests the connection to the device.
     *
     * The connection to the device is requested with the defined boot level, integrity and confidentiality levels,
     * and the exclusivity.
     *
     * Be sure to call [releaseConnection] once you don't need it anymore. Don't close the connection immediately,
     * wait for a short time period of a few seconds. This might reduce overhead such as the initial waiting period
     * when establishing a connection.
     *
     * @param connectionBootLevel The connection boot level which must be reached.
     * @param isExclusive If set to true, the connection is exclusive, which means that it cannot be interrupted.
     *  As long as the connection is active, the mobile core cannot be accessed by other interfaces.
     */
    public suspend fun requestConnection(
        connectionBootLevel: ConnectionBootLevel,
        isExclusive: Boolean,
    ): Result<Unit>

    /**
     * Closes the connection to the device.
     *
     * This method must be called when closing the connection is required.
     */
    public suspend fun releaseConnection(): Result<Unit>

    /**
     * Triggers a reboot of the device through mobile core.
     *
     * The connection state of the device becomes [ConnectionState.DISCONNECTED] state and connectivity to the device is lost.
     */
    public suspend fun reboot(): Result<Unit>

    /**
     * Reads the HP communications object.
     *
     * @param command The ID of the communications object to read.
     * @return An [UByteArray] containing the read data.
     */
    public suspend fun readHp(command: HPReadCommandId): Result<UByteArray>

    /**
     * Writes the HP communications object.
     *
     * @param command The ID of the communications object to write.
     * @param data The data to write.
     */
    public suspend fun writeHp(
        command: HPWriteCommandId,
        data: ByteArray,
    ): Result<Unit>

    /**
     * Reads the memory objects.
     *
     * @return A list of [MemoryBlob] containing the read data.
     */
    public suspend fun readMemory(requests: List<ReadMemoryRequest>): Result<List<MemoryBlob>>

    /**
     * Writes the blobs to the device.
     */
    public suspend fun writeMemory(requests: List<MemoryBlob>): Result<Unit>

    /**
     * Reads the object describing the capabilities of a device for distributor firmware update.
     * The object also contains information about device type, orderCode, specific device attributes etc.
     *
     * @return The [DeviceObject].
     */
    public suspend fun readSam(deviceObjectId: DeviceObjectId): Result<DeviceObject>

    /**
     * Writes the objects describing the capabilities of a device for distributor firmware update.
     * The objects also contain information about device type, orderCode, specific device attributes etc.
     *
     * @param deviceObjects The [DeviceObject]s to be written.
     */
    public suspend fun writeSam(deviceObjects: List<DeviceObject>): Result<Unit>

    /**
     * Reads the file with the given ID.
     */
    public suspend fun readFile(id: Int): Result<UByteArray>
}

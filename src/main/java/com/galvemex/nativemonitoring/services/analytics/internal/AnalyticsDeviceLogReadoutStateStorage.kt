package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.device.MonitoringDevice
import java.time.Instant
import java.util.UUID

/**
 * Interface that stores the current state of device readout, allowing restoring the
 * mapping between sequence numbers and fitting dates for each record without the need to continue
 * readout from the device until the current sequence number has been reached.
 */
internal interface AnalyticsDeviceLogReadoutStateStorage {
    /**
     * @return The last stored fitting date for the [device]. Returns null if no fitting date
     * has been stored for the device yet.
     */
    fun getFittingDate(device: MonitoringDevice): Instant?

    /**
     * Stores the [fittingDate] in the cache. Can be retrieved for the passed [device] later.
     */
    fun putFittingDate(device: MonitoringDevice, fittingDate: Instant)

    /**
     * @return The sequence number from which new items should be read for the [deviceObjectId] of the
     * passed [device].
     * Returns null if none has been stored for that [deviceObjectId] on the passed [device] yet.
     */
    fun getReadStartSequenceNumber(device: MonitoringDevice, deviceObjectId: DeviceObjectId): Int?

    /**
     * Stores the [startIndex] as starting point for new datalogs for the deviceObjectId of a device.
     * Value can be restored for [deviceObjectId] on the passed [device] later.
     */
    fun putReadStartSequenceNumber(device: MonitoringDevice, deviceObjectId: DeviceObjectId, startIndex: Int?)

    /**
     * @return The UUID of the latest read item for a deviceObjectId on a [device].
     * Can return null if no UUID has been stored yet.
     */
    fun getNewestItemUUID(device: MonitoringDevice, deviceObjectId: DeviceObjectId): UUID?

    /**
     * Stores the [uuid] of the newest read item of a [device] and [deviceObjectId]
     */
    fun putNewestItemUUID(device: MonitoringDevice, deviceObjectId: DeviceObjectId, uuid: UUID?)
}

/**
 * @return The sequence number from which the new items should be read for the DeviceObjectId of a device.
 * Returns 0 if none has been stored for that DeviceObjectId on the passed device yet.
 */
internal fun AnalyticsDeviceLogReadoutStateStorage.getReadStartSequenceNumberOrDefault(
    device: MonitoringDevice,
    deviceObjectId: DeviceObjectId,
    defaultValue: Int = 0
): Int = getReadStartSequenceNumber(device, deviceObjectId) ?: defaultValue

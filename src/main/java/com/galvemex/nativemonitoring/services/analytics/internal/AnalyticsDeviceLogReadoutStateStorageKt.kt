@file:JvmName("AnalyticsDeviceLogReadoutStateStorageKt")

package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.device.MonitoringDevice

/**
 * @return The sequence number from which the new items should be read for the DeviceObjectId of a device.
 * Returns 0 if none has been stored for that DeviceObjectId on the passed device yet.
 */
internal fun AnalyticsDeviceLogReadoutStateStorage.getReadStartSequenceNumberOrDefault(
    device: MonitoringDevice,
    deviceObjectId: DeviceObjectId,
    defaultValue: Int = 0
): Int = getReadStartSequenceNumber(device, deviceObjectId) ?: defaultValue

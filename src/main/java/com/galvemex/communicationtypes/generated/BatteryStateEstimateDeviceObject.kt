/*
 * Wraps a BatteryStateEstimate as a device object whose id is always BATTERY_STATE_ESTIMATE,
 * whatever its content holds.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * Estimated battery state
 */
@Serializable
data class BatteryStateEstimateDeviceObject(
    /** Payload, see [BatteryStateEstimate] */
    override val content: BatteryStateEstimate,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE_ESTIMATE
}

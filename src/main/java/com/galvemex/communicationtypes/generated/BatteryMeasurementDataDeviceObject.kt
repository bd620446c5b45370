/*
 * Wraps one BatteryMeasurementData value as a singular device object with a fixed
 * battery-measurement identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Contains battery related data.
 */
@Serializable
data class BatteryMeasurementDataDeviceObject(
    override val content: BatteryMeasurementData
) : SingularDeviceObject {
    /**
     * The id is not a constructor parameter, so every instance gets this value.
     */
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_MEASUREMENT_DATA
}

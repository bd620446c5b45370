/*
 * Wraps a BatteryStateOfHealthV2 value as a serializable singular device object whose id is always
 * BATTERY_STATE_OF_HEALTH_V2.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BatteryStateOfHealthV2DeviceObject(
    override val content: BatteryStateOfHealthV2
): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE_OF_HEALTH_V2
}

/*
 * Wraps a BatteryStateOfHealth value as a singular device object whose id is always
 * BATTERY_STATE_OF_HEALTH.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BatteryStateOfHealthDeviceObject(
    override val content: BatteryStateOfHealth,
    ) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE_OF_HEALTH
}

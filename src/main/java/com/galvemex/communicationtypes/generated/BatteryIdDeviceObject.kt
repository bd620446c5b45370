/*
 * Wraps one BatteryId as a singular device object, tagged with the fixed BATTERY_ID identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
/** Battery id */
data class BatteryIdDeviceObject(
    override val content: BatteryId
) : SingularDeviceObject {
    override val id = DeviceObjectId.BATTERY_ID
}

/*
 * Pairs a BatteryStateBox payload with the fixed BATTERY_STATE device object id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BatteryStateDeviceObject(
    override val content: BatteryStateBox
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE
}

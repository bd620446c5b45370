/*
 * Wraps a BatteryStateV2Box payload as a SingularDeviceObject whose id is always BATTERY_STATE_V2.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Since every instance carries the same id, two instances are equal exactly when their content is
 * equal.
 */
@Serializable
public data class BatteryStateV2DeviceObject(
    override val content: BatteryStateV2Box,
) : SingularDeviceObject {
    // Fixed object id; kept out of copy/equals/hashCode/toString
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE_V2
}

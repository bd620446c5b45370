/*
 * Wraps a BatteryRemainingUsageTime value as a serializable singular device object whose id is
 * always BATTERY_REMAINING_USAGE_TIME.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BatteryRemainingUsageTimeDeviceObject (
    override val content: BatteryRemainingUsageTime
):
    SingularDeviceObject {
    /**
     * The device object id.
     */
    override val id = DeviceObjectId.BATTERY_REMAINING_USAGE_TIME
    }

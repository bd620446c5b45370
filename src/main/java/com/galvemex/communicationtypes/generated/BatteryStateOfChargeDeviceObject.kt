package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** Data type for the device object with the ID [DeviceObjectId.BATTERY_STATE_OF_CHARGE]. */
@Serializable
public data class BatteryStateOfChargeDeviceObject(
    public override val content: BatteryStateOfCharge
) : SingularDeviceObject {
    /**
     * Fixed for this type and not a constructor parameter, so callers cannot set it.
     */
    public override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE_OF_CHARGE
}

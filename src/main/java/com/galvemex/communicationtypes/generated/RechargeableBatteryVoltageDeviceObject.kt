package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Object containing rechargeable battery voltage
 *
 * @param content Voltage of the rechargeable battery
 */
@Serializable
data class RechargeableBatteryVoltageDeviceObject(
    override val content: RechargeableBatteryVoltage
) : SingularDeviceObject {
    /**
     * DeviceObjectId for RechargeableBatteryVoltageDeviceObject
     */
    override val id: DeviceObjectId = DeviceObjectId.RECHARGEABLE_BATTERY_VOLTAGE
}

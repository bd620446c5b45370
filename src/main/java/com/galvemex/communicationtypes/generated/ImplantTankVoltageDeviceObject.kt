/*
 * Pairs an ImplantTankVoltage value with the fixed IMPLANT_TANK_VOLTAGE id, so it can be handled
 * as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ImplantTankVoltageDeviceObject (override val content: ImplantTankVoltage) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.IMPLANT_TANK_VOLTAGE
}

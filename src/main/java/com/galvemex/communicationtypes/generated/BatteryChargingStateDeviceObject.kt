/*
 * Wraps a ChargingStateBox as a singular device object tagged with the BATTERY_CHARGING_STATE id,
 * and leaves byte-order serialization to the SingularDeviceObject default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class BatteryChargingStateDeviceObject public constructor(
    override val content: ChargingStateBox,
) : SingularDeviceObject {
    /**
     * This id is declared in the body rather than the constructor, so equals, hashCode and copy
     * depend on content alone.
     */
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_CHARGING_STATE

    override fun serialize(order: ByteOrder) = super.serialize(order)
}

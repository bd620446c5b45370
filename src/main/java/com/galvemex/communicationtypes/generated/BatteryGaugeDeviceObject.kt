/*
 * Wraps a BatteryGauge as a singular device object with the fixed BATTERY_GAUGE id, and reuses the
 * SingularDeviceObject default to serialize in the given byte order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class BatteryGaugeDeviceObject public constructor(
    override val content: BatteryGauge,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BATTERY_GAUGE

    override fun serialize(order: ByteOrder) = super.serialize(order)
}

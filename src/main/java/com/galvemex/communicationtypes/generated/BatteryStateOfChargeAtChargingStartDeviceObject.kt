/*
 * Pairs a one-byte BatteryStateOfCharge payload with a fixed device object id for charging start.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BatteryStateOfChargeAtChargingStartDeviceObject(
  override val content: BatteryStateOfCharge,
) : SingularDeviceObject {
  /**
   * Body property, so data-class equals, hashCode and copy ignore it; every instance shares this
   * id.
   */
  override val id: DeviceObjectId = DeviceObjectId.BATTERY_STATE_OF_CHARGE_AT_CHARGING_START
}

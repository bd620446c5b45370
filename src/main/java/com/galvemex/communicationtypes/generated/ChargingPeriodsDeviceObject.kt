package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Demographic and charge record data of a power source and usage
 *
 */
@Serializable
public data class ChargingPeriodsDeviceObject(
  override val content: ChargingPeriods,
) : SingularDeviceObject {
  public override val id: DeviceObjectId = DeviceObjectId.CHARGING_PERIODS
}

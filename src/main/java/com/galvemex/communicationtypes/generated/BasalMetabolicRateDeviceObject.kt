package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * @property content The content of the BasalMetabolicRate device object.
 * @property id The [DeviceObjectId] of the device object.
 */
@Serializable
data class BasalMetabolicRateDeviceObject constructor(
  override val content: BasalMetabolicRate,
) : SingularDeviceObject {
  /**
   * Fixed per type and not a constructor parameter, so every instance carries this id.
   */
  override val id: DeviceObjectId = DeviceObjectId.BASAL_METABOLIC_RATE
}

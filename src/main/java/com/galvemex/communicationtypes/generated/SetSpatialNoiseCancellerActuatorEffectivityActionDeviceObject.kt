/*
 * Serializable singular device object carrying an ActuatorEffectivityActionBox payload under one
 * fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetSpatialNoiseCancellerActuatorEffectivityActionDeviceObject(
  public override val `content`: ActuatorEffectivityActionBox
) : SingularDeviceObject {
  /**
   * Constant for every instance; as a body property it is left out of data-class equality.
   */
  override val `id`: DeviceObjectId =
      DeviceObjectId.SET_SPATIAL_NOISE_CANCELLER_ACTUATOR_EFFECTIVITY_ACTION

  public companion object
}

/*
 * Serializable singular device object carrying a SetRelativeStrengthAction payload under one fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetSoftSpeechEnhancementStrengthDeltaActionDeviceObject(
  public override val `content`: SetRelativeStrengthAction
) : SingularDeviceObject {
  /**
   * Outside the constructor, so data-class equals, hashCode and copy ignore it.
   */
  override val `id`: DeviceObjectId =
      DeviceObjectId.SET_SOFT_SPEECH_ENHANCEMENT_STRENGTH_DELTA_ACTION

  public companion object
}

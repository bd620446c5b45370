/*
 * Wraps a MuteAction as a serializable singular device object tagged ELECTRIC_MUTE_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ElectricMuteActionDeviceObject(
    public override val content: MuteAction,
) : SingularDeviceObject {
  /**
   * Declared in the body, so data-class equals, hashCode and copy ignore it.
   */
  public override val id: DeviceObjectId = DeviceObjectId.ELECTRIC_MUTE_ACTION

  public companion object
}

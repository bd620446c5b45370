/*
 * Wraps a MuteState as a serializable singular device object tagged ELECTRIC_MUTE.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ElectricMuteDeviceObject(
    public override val content: MuteState,
) : SingularDeviceObject {
  /**
   * Every instance has the same fixed id, so only content tells instances apart.
   */
  public override val id: DeviceObjectId = DeviceObjectId.ELECTRIC_MUTE

  public companion object
}

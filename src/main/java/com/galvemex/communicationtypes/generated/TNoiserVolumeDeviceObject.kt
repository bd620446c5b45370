/*
 * Serializable singular device object carrying a VolumeObject, with its id fixed to
 * T_NOISER_VOLUME.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class TNoiserVolumeDeviceObject(
  /**
   * Volume of the T-Noiser speakers
   */
  public override val content: VolumeObject,
) : SingularDeviceObject {
  /**
   * Declared in the class body, so the data class equals, hashCode and copy ignore it.
   */
  public override val id: DeviceObjectId = DeviceObjectId.T_NOISER_VOLUME
}

/*
 * Wraps a VolumeRange payload as a serializable singular device object with a fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ElectricVolumeRangeDeviceObject (override val content: VolumeRange) : SingularDeviceObject {
  /**
   * Declared in the body, so it is the same for every instance and equals ignores it.
   */
  override val id: DeviceObjectId = DeviceObjectId.ELECTRIC_VOLUME_RANGE
}

/*
 * Pairs a ClassifierClassToProgramTypeMapping payload with a fixed device-object id, as a
 * serializable SingularDeviceObject.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class GhostAutomatClassToProgramTypeMappingDeviceObject(
  override val content: ClassifierClassToProgramTypeMapping,
) : SingularDeviceObject {
  /**
   * Set in the body rather than the constructor, so every instance carries this same id.
   */
  override val id: DeviceObjectId = DeviceObjectId.GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING
}

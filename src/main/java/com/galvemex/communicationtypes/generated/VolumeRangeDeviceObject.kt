/*
 * Serializable singular device object carrying a VolumeRange as its content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class VolumeRangeDeviceObject (
   override val content: VolumeRange
) : SingularDeviceObject {
   /**
    * Set in the body, not the constructor, so every instance carries this id.
    */
   override val id: DeviceObjectId = DeviceObjectId.VOLUME_RANGE
}

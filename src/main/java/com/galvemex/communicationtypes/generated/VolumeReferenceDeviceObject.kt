/*
 * Serializable singular device object carrying a VolumeObject as its content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class VolumeReferenceDeviceObject (
   override val content: VolumeObject
) : SingularDeviceObject {
   /**
    * Set in the body, so callers only supply content, never the id.
    */
   override val id: DeviceObjectId = DeviceObjectId.VOLUME_REFERENCE
}

/*
 * Wraps one VolumeObject as a serializable singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class VolumeOffsetDeviceObject(override val content: VolumeObject) : SingularDeviceObject {
    /**
     * Same for every instance, whatever the content holds.
     */
    override val id: DeviceObjectId = DeviceObjectId.VOLUME_OFFSET
}

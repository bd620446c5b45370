/*
 * Pairs a VolumeTypeBox content with the fixed VOLUME_BEHAVIOR id as a serializable singular
 * device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class VolumeBehaviorDeviceObject(
        override val content: VolumeTypeBox ): SingularDeviceObject {
    /**
     * Every instance carries this same id, whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.VOLUME_BEHAVIOR
}

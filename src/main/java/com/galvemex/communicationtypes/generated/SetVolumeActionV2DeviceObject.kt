/*
 * Wraps a VolumeActionV2 as a serializable single device object, tagged SET_VOLUME_ACTION_V2
 * rather than SET_VOLUME_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetVolumeActionV2DeviceObject(
    override val content: VolumeActionV2,
) : SingularDeviceObject {
    /**
     * Fixed for every instance, since it is not a constructor parameter.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_VOLUME_ACTION_V2
}

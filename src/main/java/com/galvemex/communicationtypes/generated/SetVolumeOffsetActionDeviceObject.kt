/*
 * Pairs a VolumeOffsetAction payload with its fixed device-object id so it can be serialized.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetVolumeOffsetActionDeviceObject(
    override val content: VolumeOffsetAction,
) : SingularDeviceObject {
    /**
     * Not a constructor parameter, so callers cannot set another id.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_VOLUME_OFFSET_ACTION
}

/*
 * Wraps a VolumeAction as a serializable single device object tagged SET_VOLUME_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetVolumeActionDeviceObject(
    override val content: VolumeAction,
) : SingularDeviceObject {
    /**
     * Declared in the body, so no constructor call can change it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_VOLUME_ACTION
}

/*
 * Wraps a VolumeAction as a serializable singular device object, tagged with the
 * SET_T_NOISER_VOLUME_ACTION identifier, which is set in the class body rather than passed in by
 * callers.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetTNoiserVolumeActionDeviceObject(
    override val content: VolumeAction
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_T_NOISER_VOLUME_ACTION
}

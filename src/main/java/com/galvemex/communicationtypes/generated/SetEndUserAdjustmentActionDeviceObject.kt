/*
 * Wraps a VolumeAction as a serializable single device object with a fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetEndUserAdjustmentActionDeviceObject(
    override val content: VolumeAction
) : SingularDeviceObject {
    /**
     * Declared in the body, so equals, hashCode and copy use only content.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_END_USER_ADJUSTMENT_ACTION
}

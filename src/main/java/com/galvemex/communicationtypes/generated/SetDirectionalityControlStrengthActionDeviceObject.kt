/*
 * Wraps an AbsoluteStrength in a serializable singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Set control strength absolute
 */
@Serializable
data class SetDirectionalityControlStrengthActionDeviceObject(
    override val content: AbsoluteStrength
) : SingularDeviceObject {
    /**
     * This is not a constructor parameter, so every instance shares this id.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_DIRECTIONALITY_CONTROL_STRENGTH_ACTION
}

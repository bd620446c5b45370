/*
 * Wraps a MuteAction in a serializable singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Set Cros mute action
 */
@Serializable
data class SetCrosMuteActionDeviceObject(
    override val content: MuteAction
) : SingularDeviceObject {
    /**
     * Set in the body, so every instance shares this id.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_CROS_MUTE_ACTION
}

/*
 * Pairs a MuteAction content value with the fixed ACOUSTIC_MUTE_ACTION id as a serializable
 * singular device object, and compares instances by content through the data class.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AcousticMuteActionDeviceObject(
    override val content: MuteAction
) : SingularDeviceObject {
    /**
     * Fixed per class, so every instance reports ACOUSTIC_MUTE_ACTION whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.ACOUSTIC_MUTE_ACTION
}

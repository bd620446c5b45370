/*
 * Pairs a MuteState content value with the fixed ACOUSTIC_MUTE id, and as a data class it compares
 * and hashes by content only.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AcousticMuteDeviceObject(
    override val content: MuteState
) : SingularDeviceObject {
    /**
     * Fixed per class, so every instance reports ACOUSTIC_MUTE whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.ACOUSTIC_MUTE
}

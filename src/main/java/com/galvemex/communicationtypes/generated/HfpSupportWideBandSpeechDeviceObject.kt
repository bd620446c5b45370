/*
 * Wraps one HfpSupportWideBandSpeech value as the HFP_SUPPORT_WIDE_BAND_SPEECH singular device
 * object; equality and hashing, generated from the constructor, look only at content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class HfpSupportWideBandSpeechDeviceObject(
    override val content: HfpSupportWideBandSpeech
) : SingularDeviceObject {
    /**
     * Fixed per class, so every instance reports HFP_SUPPORT_WIDE_BAND_SPEECH whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.HFP_SUPPORT_WIDE_BAND_SPEECH
}

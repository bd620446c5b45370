/*
 * Wraps a UsageLoggingGhostAutomatVoiceDetection payload as a serializable SingularDeviceObject
 * with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class UsageLoggingGhostAutomatVoiceDetectionDeviceObject(
    override val content: UsageLoggingGhostAutomatVoiceDetection
): SingularDeviceObject {
    /**
     * Kept out of the constructor, so every instance carries this same id.
     */
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION
}

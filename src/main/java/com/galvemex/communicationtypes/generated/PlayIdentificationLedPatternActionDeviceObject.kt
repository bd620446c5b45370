package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Represents the PlayIdentificationLedPatternAction device object, which manages the playIdentificationLedPattern
 * action method.
 */
@Serializable
data class PlayIdentificationLedPatternActionDeviceObject(
    /**
     * The ADO's content.
     */
    override val content: Void
) : SingularDeviceObject {
    /**
     * The id is declared in the class body, so it is not part of equals, hashCode or copy. Every
     * instance reports PLAY_IDENTIFICATION_LED_PATTERN_ACTION.
     */
    override val id : DeviceObjectId = DeviceObjectId.PLAY_IDENTIFICATION_LED_PATTERN_ACTION
}

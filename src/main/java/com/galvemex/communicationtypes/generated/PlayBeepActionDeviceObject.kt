package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Represents the PlayBeepAction device object, which manages the playBeep action method.
 */
@Serializable
data class PlayBeepActionDeviceObject(
    /**
     * The ADO's content.
     */
    override val content: Void
) : SingularDeviceObject {
    /**
     * The id is a fixed value rather than a constructor parameter. Every instance therefore
     * reports PLAY_BEEP_ACTION, and copy() cannot change it.
     */
    override val id : DeviceObjectId = DeviceObjectId.PLAY_BEEP_ACTION
}

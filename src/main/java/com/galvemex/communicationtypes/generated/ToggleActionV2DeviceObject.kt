package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object containing the properties for the [ToggleActionV2] action.
 */
@Serializable
data class ToggleActionV2DeviceObject(
        override val content: ToggleActionV2) : SingularDeviceObject {

    // --------------------------------------------------------------------------------------------------------------
    // Device Objects
    // --------------------------------------------------------------------------------------------------------------

    /**
     * Uniquely identifies the contained data type.
     */
    override val id: DeviceObjectId = DeviceObjectId.TOGGLE_ACTION_V2
}

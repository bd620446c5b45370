package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

///
/// @brief Device object carrying a toggle action.
/// @details The `content` holds the *ToggleAction*; the `id` is always TOGGLE_ACTION.
///
@Serializable
public data class ToggleActionDeviceObject(override val content: ToggleAction) : SingularDeviceObject
{
    // Fixed for every instance and not a constructor parameter, so equality and copies depend only
    // on the content.
    public override val id: DeviceObjectId  = DeviceObjectId.TOGGLE_ACTION
}

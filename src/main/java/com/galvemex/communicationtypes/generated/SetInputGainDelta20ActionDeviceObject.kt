/*
 * Wraps a SetInputGainDelta20Action as single-content device object content whose id is fixed, so
 * every instance reports SET_INPUT_GAIN_DELTA20_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetInputGainDelta20ActionDeviceObject(
    override val content: SetInputGainDelta20Action
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION
}

/*
 * Wraps a SetRelativeStrengthAction as a serializable singular device object tagged
 * SET_SHOCK_CONTROL_STRENGTH_DELTA_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetShockControlStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction,
) : SingularDeviceObject {
    /**
     * Because it is declared in the body, data-class equality and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_SHOCK_CONTROL_STRENGTH_DELTA_ACTION
}

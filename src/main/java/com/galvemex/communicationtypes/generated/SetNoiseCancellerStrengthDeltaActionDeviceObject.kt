/*
 * Wraps one SetRelativeStrengthAction as the SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION singular
 * device object; the class decides the id, and equality and hashing come from content alone.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetNoiseCancellerStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction
) : SingularDeviceObject {
    /**
     * Fixed per class, so every instance reports SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_NOISE_CANCELLER_STRENGTH_DELTA_ACTION
}

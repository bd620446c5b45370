/*
 * Pairs a SetRelativeStrengthAction payload with the wind-noise-canceller strength-delta id as a
 * serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetWindNoiseCancellerStrengthDeltaActionDeviceObject(
    override val content: SetRelativeStrengthAction,
) : SingularDeviceObject {
    /**
     * Set in the class body, so every instance carries this same id.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_WIND_NOISE_CANCELLER_STRENGTH_DELTA_ACTION
}

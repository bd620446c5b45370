/*
 * Serializable device object that carries one relative-strength action under a fixed
 * strength-delta id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetBeamFormerBinauralStrengthDeltaActionDeviceObject(override val content: SetRelativeStrengthAction): SingularDeviceObject {
    /**
     * This is not a constructor parameter, so callers cannot choose the id.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_BEAM_FORMER_BINAURAL_STRENGTH_DELTA_ACTION
}

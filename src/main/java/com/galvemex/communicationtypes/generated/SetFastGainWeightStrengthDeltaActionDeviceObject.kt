/*
 * Wraps a SetRelativeStrengthAction as a serializable singular device object, tagged with the
 * SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION id that is assigned in the class body.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetFastGainWeightStrengthDeltaActionDeviceObject(override val content: SetRelativeStrengthAction): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_FAST_GAIN_WEIGHT_STRENGTH_DELTA_ACTION
}

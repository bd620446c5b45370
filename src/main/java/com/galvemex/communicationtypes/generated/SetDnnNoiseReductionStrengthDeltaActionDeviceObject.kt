/*
 * Wraps a SetRelativeStrengthAction as a SingularDeviceObject tagged
 * SET_DNN_NOISE_REDUCTION_STRENGTH_DELTA_ACTION, serialized under "content" and "id".
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SetDnnNoiseReductionStrengthDeltaActionDeviceObject(
    @SerialName("content")
    public override val content: SetRelativeStrengthAction,
) : SingularDeviceObject {
    /**
     * Set in the body, not the constructor, so callers cannot choose another id.
     */
    @SerialName("id")
    public override val id: DeviceObjectId = DeviceObjectId.SET_DNN_NOISE_REDUCTION_STRENGTH_DELTA_ACTION
}

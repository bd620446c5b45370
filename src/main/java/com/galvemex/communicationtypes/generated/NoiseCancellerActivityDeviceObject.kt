/*
 * Wraps a single FeatureActivity as a serializable device object tagged with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object containing activity information for noise canceller.
 */
@Serializable
public data class NoiseCancellerActivityDeviceObject(
    override val content: FeatureActivity
) : SingularDeviceObject {
    /**
     * The id is set for every instance and is not passed by callers.
     */
    override val id: DeviceObjectId = DeviceObjectId.NOISE_CANCELLER_ACTIVITY
}

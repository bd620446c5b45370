/*
 * Wraps a FeatureActivity payload as a SingularDeviceObject whose id is always
 * BEAM_FORMER_ACTIVITY.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Because the id never varies, two instances compare equal exactly when their FeatureActivity
 * contents do.
 */
@Serializable
public data class BeamFormerActivityDeviceObject(
    override val content: FeatureActivity,
) : SingularDeviceObject {
    // Fixed object id; kept out of copy/equals/hashCode/toString
    override val id: DeviceObjectId = DeviceObjectId.BEAM_FORMER_ACTIVITY
}

/*
 * Wraps a single FeatureActivity value as a serializable SingularDeviceObject whose id is always
 * SHOCK_CONTROL_ACTIVITY, whatever the content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * SingularDeviceObject wrapper of type FeatureActivity
 */
@Serializable
data class ShockControlActivityDeviceObject(override val content: FeatureActivity): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SHOCK_CONTROL_ACTIVITY
}

/*
 * Wraps a HeartRateThresholds value as a serializable singular device object whose id is always
 * HEART_RATE_THRESHOLDS.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class HeartRateThresholdsDeviceObject(
    override val content: HeartRateThresholds
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_THRESHOLDS
}

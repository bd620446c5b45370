/*
 * Wraps an AccelerometerSelfTestResult as a serializable singular device object with a fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AccelerometerSelfTestResultDeviceObject(
    override val content: AccelerometerSelfTestResult
) : SingularDeviceObject {
    /**
     * Because this is set in the body rather than the constructor, it is ignored by equals,
     * hashCode and copy.
     */
    override val id: DeviceObjectId = DeviceObjectId.ACCELEROMETER_SELF_TEST_RESULT
}

/*
 * Pairs an IntervalLoggingIntervalDuration value with its fixed device object id as a serializable
 * singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingIntervalDurationDeviceObject(
    override val content: IntervalLoggingIntervalDuration,
): SingularDeviceObject {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and every instance carries
     * this same id.
     */
    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_INTERVAL_DURATION
}

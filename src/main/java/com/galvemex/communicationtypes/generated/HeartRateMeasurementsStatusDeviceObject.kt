/*
 * Wraps a rolling log status as a singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Status of the heart rate measurements logging.
 */
@Serializable
public data class HeartRateMeasurementsStatusDeviceObject(
    override val content: RollingLogStatus
) : SingularDeviceObject {
    /**
     * Declared in the body, so every instance shares it, and data class equals and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_MEASUREMENTS_STATUS
}

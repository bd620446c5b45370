/*
 * Ties a HeartRateMeasurementDurationAndInterval value to the fixed DeviceObjectId
 * HEART_RATE_MEASUREMENT_DURATION_AND_INTERVAL so it can be handled as a single device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class HeartRateMeasurementDurationAndIntervalDeviceObject(
    public override val content: HeartRateMeasurementDurationAndInterval
) : SingularDeviceObject {
  public override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_MEASUREMENT_DURATION_AND_INTERVAL
}

/*
 * Represents a request to start a battery estimation measurement as a serializable device object,
 * with content typed Void and an identifier fixed for the class.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * StartBatteryEstimationMeasurementActionDeviceObject
 * Initiates a battery estimation measurement.
 *
 */
@Serializable
data class StartBatteryEstimationMeasurementActionDeviceObject(
    override val content: Void
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.START_BATTERY_ESTIMATION_MEASUREMENT_ACTION
}

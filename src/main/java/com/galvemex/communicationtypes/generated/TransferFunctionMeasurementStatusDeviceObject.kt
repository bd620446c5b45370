/*
 * Exposes a status-and-error record as device object content, tagged with the
 * TRANSFER_FUNCTION_MEASUREMENT_STATUS id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TransferFunctionMeasurementStatusDeviceObject(
    override val content: TransferFunctionMeasurementStatusAndError
) : SingularDeviceObject {
    override val id = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_STATUS
}

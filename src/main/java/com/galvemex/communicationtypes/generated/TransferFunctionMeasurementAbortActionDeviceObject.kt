package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** 
 * Abort action of the transfer function measurement; carries no payload.
 */
@Serializable
data class TransferFunctionMeasurementAbortActionDeviceObject(
    override val content: Void,
) : SingularDeviceObject {
    /**
     * Fixed for this type, so every instance reports the same id whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_ABORT_ACTION
}

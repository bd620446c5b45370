package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

// ----------------------------------------------------------------
// ---------- This file has been generated. Do Not Edit. ----------
// ----------------------------------------------------------------

@Serializable
public data class TransferFunctionMeasurementInformationDeviceObject(
    override val content: TransferFunctionMeasurementInformation,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_INFORMATION
}

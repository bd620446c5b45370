/*
 * Carries a TransferFunctionMeasurementConfig as the serializable content of a device object that
 * starts a transfer function measurement.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Transfer function measurement start action
 */
@Serializable
public data class TransferFunctionMeasurementStartActionDeviceObject(
    public override val content: TransferFunctionMeasurementConfig,
) : SingularDeviceObject {
    /**
     * Fixed in the class body, so every instance reports this same id whatever its content.
     */
    public override val id: DeviceObjectId = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_START_ACTION
}

/*
 * Wraps one TransferFunctionMeasurementScenarioContexts as the content of a singular device
 * object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/// Transfer function measurement scenario contexts
@Serializable
public data class TransferFunctionMeasurementScenarioContextsDeviceObject
(
    public override val content: TransferFunctionMeasurementScenarioContexts
) : SingularDeviceObject
{
    // A fixed identifier, the same for every instance whatever the content.
    public override val id: DeviceObjectId = DeviceObjectId.TRANSFER_FUNCTION_MEASUREMENT_SCENARIO_CONTEXTS
}

/*
 * Wraps an ImplantMeasurementInfo as a singular device object tagged with the
 * IMPLANT_MEASUREMENT_INFO id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ImplantMeasurementInfoDeviceObject(override val content: ImplantMeasurementInfo) : SingularDeviceObject {
    override val id = DeviceObjectId.IMPLANT_MEASUREMENT_INFO
}

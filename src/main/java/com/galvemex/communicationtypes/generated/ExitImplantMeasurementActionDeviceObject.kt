package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Content is typed Void, and the id is fixed rather than read from input.
 */
@Serializable
data class ExitImplantMeasurementActionDeviceObject (
    override val content: Void
) : SingularDeviceObject {
    // Kept out of the constructor so that equals, hashCode, toString and copy only use the content.
    override val id: DeviceObjectId = DeviceObjectId.EXIT_IMPLANT_MEASUREMENT_ACTION
}

/*
 * Wraps Void-typed content as a serializable singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class StartImplantImpedanceMeasurementActionDeviceObject(
    override val content: Void,
) : SingularDeviceObject {
    /**
     * Every instance has this same id, and the generated equals and hashCode ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.START_IMPLANT_IMPEDANCE_MEASUREMENT_ACTION
}

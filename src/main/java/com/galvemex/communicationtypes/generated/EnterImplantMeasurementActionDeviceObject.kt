/*
 * Serializable singular device object with Void content and a fixed action identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class EnterImplantMeasurementActionDeviceObject(override val content: Void) : SingularDeviceObject {
    /**
     * Not a constructor parameter, so every instance carries this same identifier.
     */
    override val id = DeviceObjectId.ENTER_IMPLANT_MEASUREMENT_ACTION
}

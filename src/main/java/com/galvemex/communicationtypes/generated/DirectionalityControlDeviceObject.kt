/*
 * Wraps one AbsoluteStrength as the singular device object DIRECTIONALITY_CONTROL; generated
 * equality and hashing cover content only, because id is declared in the class body.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DirectionalityControlDeviceObject(
    override val content: AbsoluteStrength
) : SingularDeviceObject {
    /**
     * Fixed per class, so every instance reports DIRECTIONALITY_CONTROL whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.DIRECTIONALITY_CONTROL
}

/*
 * Binds a TapSensitivityBox as the content of a singular device object tagged with the
 * TAP_SENSITIVITY id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class TapSensitivityDeviceObject(
    override val content: TapSensitivityBox,
) : SingularDeviceObject {
    override val id = DeviceObjectId.TAP_SENSITIVITY
}

/*
 * Serializable device object pairing Void content with the fixed RESET_USER_PARAMETERS_ACTION id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ResetUserParametersActionDeviceObject(override val content: Void): SingularDeviceObject {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.RESET_USER_PARAMETERS_ACTION
}

/*
 * Serializable singular device object that carries a SecurityMechanismBox as its content under one
 * fixed identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DisabledSecurityMechanismsDeviceObject(
    override val content: SecurityMechanismBox,
) : SingularDeviceObject {
    /**
     * Set in the body rather than the constructor, so callers cannot choose it.
     */
    override val id: DeviceObjectId = DeviceObjectId.DISABLED_SECURITY_MECHANISMS
}

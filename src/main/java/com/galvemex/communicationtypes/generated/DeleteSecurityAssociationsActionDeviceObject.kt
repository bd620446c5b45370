/*
 * Serializable singular device object with content typed as Void and one fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class DeleteSecurityAssociationsActionDeviceObject (
    override val content: Void
) : SingularDeviceObject {
        /**
         * Fixed per class, so it is not a constructor parameter.
         */
        override val id = DeviceObjectId.DELETE_SECURITY_ASSOCIATIONS_ACTION
}

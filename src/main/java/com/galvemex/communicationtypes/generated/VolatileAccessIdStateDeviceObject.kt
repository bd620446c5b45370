/*
 * Wraps one VolatileAccessId value as a serializable device object whose identifier is always the
 * fixed VOLATILE_ACCESS_ID_STATE value.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class VolatileAccessIdStateDeviceObject(
    override val content: VolatileAccessId
) : SingularDeviceObject {
    override val id = DeviceObjectId.VOLATILE_ACCESS_ID_STATE
    override fun toString(): String = "VolatileAccessIdStateDeviceObject(content=${content})"
}

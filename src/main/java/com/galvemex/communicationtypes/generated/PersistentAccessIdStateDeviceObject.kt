/*
 * Wraps a PersistentAccessId as a singular device object whose id is fixed by the class, so
 * callers supply only the content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class PersistentAccessIdStateDeviceObject(override val content: PersistentAccessId) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.PERSISTENT_ACCESS_ID_STATE
}

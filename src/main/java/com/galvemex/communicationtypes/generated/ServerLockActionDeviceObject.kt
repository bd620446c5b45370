/*
 * Wraps a ServerLockAction as a singular device object whose id is always SERVER_LOCK_ACTION, so
 * callers supply only the content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ServerLockActionDeviceObject(
    public override val content: ServerLockAction
) : SingularDeviceObject {
    public override val id: DeviceObjectId = DeviceObjectId.SERVER_LOCK_ACTION
}

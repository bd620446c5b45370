/*
 * Ties a lock state box to the IMPLANT_LOCK_STATE device object id as a single-content device
 * object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ImplantLockStateDeviceObject(override val content: ImplantLockStateBox) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.IMPLANT_LOCK_STATE
}

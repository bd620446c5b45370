package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object whose content is a ServerLockStateDescriptor; its id is fixed to
 * SERVER_LOCK_STATE, so two instances compare equal whenever their content matches.
 */
@Serializable
public data class ServerLockStateDeviceObject(
    public override val content: ServerLockStateDescriptor
) : SingularDeviceObject {
    // Kept out of the constructor so it is not part of equals/hashCode/toString/copy.
    public override val id: DeviceObjectId = DeviceObjectId.SERVER_LOCK_STATE
}

/*
 * Wraps a MyRemoteDeviceId in a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class MyRemoteDeviceIdDeviceObject(
    override val content: MyRemoteDeviceId,
) : SingularDeviceObject {
    /**
     * Fixed in the body, so every instance carries this id.
     */
    override val id: DeviceObjectId = DeviceObjectId.MY_REMOTE_DEVICE_ID
}

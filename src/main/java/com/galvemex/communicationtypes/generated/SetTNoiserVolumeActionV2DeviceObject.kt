/*
 * Wraps a VolumeActionV2 payload as a kotlinx-serializable singular device object whose id is
 * always SET_T_NOISER_VOLUME_ACTION_V2.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetTNoiserVolumeActionV2DeviceObject(override val content: VolumeActionV2): SingularDeviceObject {
    override val id = DeviceObjectId.SET_T_NOISER_VOLUME_ACTION_V2
    /**
     * Passes the caller's byte order unchanged to the SingularDeviceObject default encoding.
     */
    override fun serialize(order: ByteOrder): Array<Byte> {
        return super.serialize(order)
    }
}

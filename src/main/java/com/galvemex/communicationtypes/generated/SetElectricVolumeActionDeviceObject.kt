/*
 * Wraps a VolumeActionV2 as a SingularDeviceObject tagged SET_ELECTRIC_VOLUME_ACTION, serialized
 * under "content" and "id".
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SetElectricVolumeActionDeviceObject(
    @SerialName("content")
    public override val content: VolumeActionV2,
) : SingularDeviceObject {
    /**
     * This initializer makes "id" a default, so output omits it unless defaults are encoded.
     */
    @SerialName("id")
    public override val id: DeviceObjectId = DeviceObjectId.SET_ELECTRIC_VOLUME_ACTION
}

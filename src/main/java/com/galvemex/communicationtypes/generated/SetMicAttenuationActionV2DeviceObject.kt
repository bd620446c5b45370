/*
 * Wraps a MicAttenuationActionV2 payload as a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetMicAttenuationActionV2DeviceObject(
    override val content: MicAttenuationActionV2
) : SingularDeviceObject {
    /**
     * Fixed per class, so every instance reports this id whatever its content.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2
}

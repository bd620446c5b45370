/*
 * Wraps a MicAttenuationAction payload as a serializable singular device object with a constant
 * id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetMicAttenuationActionDeviceObject(
    override val content: MicAttenuationAction,
) : SingularDeviceObject {
    /**
     * Every instance carries this id, and because it is not a constructor parameter, copy cannot
     * change it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_MIC_ATTENUATION_ACTION
}

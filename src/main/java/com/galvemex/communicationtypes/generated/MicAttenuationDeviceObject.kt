/*
 * Wraps a MicAttenuationState as the singular device object whose id is always MIC_ATTENUATION.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
public data class MicAttenuationDeviceObject(
    override val content: MicAttenuationState,
) : com.galvemex.communicationtypes.deviceobject.SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.MIC_ATTENUATION
}

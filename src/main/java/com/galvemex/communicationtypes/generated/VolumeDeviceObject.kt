/*
 * Wraps a VolumeObject as a singular device object whose id is fixed to DeviceObjectId.VOLUME.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class VolumeDeviceObject(
    override val content: VolumeObject,
): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.VOLUME
}

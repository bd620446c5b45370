/*
 * Wraps a VolumeRange as a singular device object; its id is fixed to
 * DeviceObjectId.VOLUME_FULL_RANGE rather than passed to the constructor.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class VolumeFullRangeDeviceObject(
    override val content: VolumeRange,
): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.VOLUME_FULL_RANGE
}

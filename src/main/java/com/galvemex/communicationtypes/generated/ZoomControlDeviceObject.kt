/*
 * Wraps a ZoomControl as a single device object with the fixed id DeviceObjectId.ZOOM_CONTROL.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class ZoomControlDeviceObject(override val content: ZoomControl) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.ZOOM_CONTROL
}

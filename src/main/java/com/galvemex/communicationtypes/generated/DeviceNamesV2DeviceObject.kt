/*
 * Wraps a DeviceNamesV2 as the single content of a device object tagged with the DEVICE_NAMES_V2
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DeviceNamesV2DeviceObject(override val content: DeviceNamesV2): SingularDeviceObject {
    override val id = DeviceObjectId.DEVICE_NAMES_V2
}

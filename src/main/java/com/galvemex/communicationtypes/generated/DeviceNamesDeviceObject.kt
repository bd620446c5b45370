package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * The device names of the hearing device.
 * 
 * [id]: The unique identifier of the device object
 * [content]: The device names
 */
@Serializable
public data class DeviceNamesDeviceObject(
    override val content: DeviceNames,
) : SingularDeviceObject {
    /**
     * Fixed for this type; the caller cannot choose the id, which always matches DEVICE_NAMES.
     */
    override val id: DeviceObjectId = DeviceObjectId.DEVICE_NAMES
}

/*
 * Wraps a DataLoggingDevice as the content of a singular, serializable device object with a fixed
 * id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DataLoggingDeviceDeviceObject(
    override val content: DataLoggingDevice
): SingularDeviceObject {
    /**
     * Every instance reports this same id, whatever its content.
     */
    override val id = DeviceObjectId.DATA_LOGGING_DEVICE
}

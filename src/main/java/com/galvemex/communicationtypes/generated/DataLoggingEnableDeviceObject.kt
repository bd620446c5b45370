/*
 * Wraps a DataLoggingEnable value as a serializable single device object whose id is fixed to
 * DATA_LOGGING_ENABLE.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class DataLoggingEnableDeviceObject(
    override val content: DataLoggingEnable,
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_ENABLE
}

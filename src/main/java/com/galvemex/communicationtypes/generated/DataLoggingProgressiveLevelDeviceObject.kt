/*
 * Binds a DataLoggingProgressiveLevel value to the fixed DATA_LOGGING_PROGRESSIVE_LEVEL device
 * object id, so it can be handled and serialized as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * ADO key: DATA_LOGGING_PROGRESSIVE_LEVEL
 */
@Serializable
public data class DataLoggingProgressiveLevelDeviceObject(
    override val content: com.galvemex.communicationtypes.generated.DataLoggingProgressiveLevel,
) : SingularDeviceObject {
    override val id: com.galvemex.communicationtypes.generated.DeviceObjectId = DeviceObjectId.DATA_LOGGING_PROGRESSIVE_LEVEL
}

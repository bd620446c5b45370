/*
 * Pairs a DataLoggingAcclimatization content with the fixed DATA_LOGGING_ACCLIMATIZATION id, so
 * every instance reports the same id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Device object holding the data logging acclimatization content.
 */
@Serializable
public data class DataLoggingAcclimatizationDeviceObject(
    override val content: DataLoggingAcclimatization
) : SingularDeviceObject {
    /**
     * Declared in the body rather than the constructor, so the data class's equals, hashCode,
     * toString and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_ACCLIMATIZATION
}

/*
 * Wraps an array of DataLoggingSlotUnlock entries as a serializable array device object with a
 * fixed id, a selector built from the array length and offset, and element-wise equality.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class DataLoggingUnlockUsageTableDeviceObject(
    override val content: Array<DataLoggingSlotUnlock>,
    private val offset: Int = 0
) : ArrayDeviceObject<DataLoggingSlotUnlock> {
    /**
     * Computed once at construction, e.g. three entries with default offset give
     * ElementSelector(3, 0).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_UNLOCK_USAGE_TABLE

    // Equality only considers the content and the object id, not the offset or selector.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DataLoggingUnlockUsageTableDeviceObject
        // contentEquals compares elements, since arrays otherwise compare by reference.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Uses the same two inputs as equals, so equal objects hash alike.
     */
    override fun hashCode(): Int = content.contentHashCode() * 31 + id.hashCode()
}

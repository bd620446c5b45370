/*
 * Wraps an array of UsageLoggingSlotUnlock entries as an array device object tagged with the
 * unlock usage table id. It derives an element selector from the array length and a starting
 * offset. Equality and hashing look at array contents and id, so the offset does not take part.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * QL::Usage Logging::UnlockUsageTable */
@Serializable
data class UsageLoggingUnlockUsageTableDeviceObject(
    override val content: Array<UsageLoggingSlotUnlock>,
    private val offset: Int = 0,
) : ArrayDeviceObject<UsageLoggingSlotUnlock> {
    /**
     * Count comes from the array size, so three entries at offset 2 give a selector with count 3
     * and offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_UNLOCK_USAGE_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsageLoggingUnlockUsageTableDeviceObject) return false
    
        // Arrays compare by identity by default, so contents are compared element by element here.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false
    
        return true
    }
    
    override fun hashCode(): Int {
        // Content-based hash keeps hashCode consistent with the content-based equals above.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
    
}

package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Array device object for the usage logging usage time table. Each element is a [UsageLoggingUsageTime].
 *
 * @property content The table elements
 * @property offset Index of the first element in the table, used to build the [selector]
 */
@Serializable
data class UsageLoggingUsageTimeTableDeviceObject(
    override val content: Array<UsageLoggingUsageTime>,
    private val offset: Int = 0,
) : ArrayDeviceObject<UsageLoggingUsageTime> {
    /**
     * Always derived from content.size and offset, so it tracks the array it describes.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE

    // Equality covers the array contents and the id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UsageLoggingUsageTimeTableDeviceObject

        // contentEquals compares elements; the data class default would compare array references
        // only.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Matches equals: offset is left out, so objects that are equal share a hash code.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

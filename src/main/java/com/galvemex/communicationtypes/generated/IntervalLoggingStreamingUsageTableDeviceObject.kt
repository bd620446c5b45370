/*
 * Wraps an array of IntervalLoggingStreamingUsage records as an array device object with a fixed
 * table id, deriving its selector from the element count and a start offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Streaming log table.
 */
@Serializable
public data class IntervalLoggingStreamingUsageTableDeviceObject(
    override val content: Array<IntervalLoggingStreamingUsage>,
    private val offset: Int = 0,
) : ArrayDeviceObject<IntervalLoggingStreamingUsage> {
    /**
     * Built once at construction from content.size and offset, so an empty array gives a selector
     * count of zero.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    public override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE

    // Equality covers the array contents and the id, not the offset.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as IntervalLoggingStreamingUsageTableDeviceObject

        // Arrays use reference equality under ==, so contentEquals compares the elements one by
        // one.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes only the fields that equals checks, so tables differing just in offset hash
        // alike.
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

/*
 * Wraps an array of IntervalLoggingStreamingUsageV2 records as an array device object tagged with
 * the version 2 table id, with a selector derived from the element count and a start offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Streaming log table, version 2.
 */
@Serializable
public data class IntervalLoggingStreamingUsageTableV2DeviceObject(
    override val content: Array<IntervalLoggingStreamingUsageV2>,
    private val offset: Int = 0,
) : ArrayDeviceObject<IntervalLoggingStreamingUsageV2> {
    /**
     * Evaluated once when the object is created, from the array length and the offset passed in.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    public override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2

    // Equality covers the array contents and the id, not the offset.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as IntervalLoggingStreamingUsageTableV2DeviceObject

        // contentEquals is needed because == on arrays checks identity, not elements.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Combines the content hash and the id hash as content * 31 + id, matching the fields that
        // equals compares.
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

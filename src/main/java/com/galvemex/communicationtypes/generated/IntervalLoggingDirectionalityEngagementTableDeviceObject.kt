/*
 * Holds a serializable table of IntervalLoggingDirectionalityEngagement entries as an
 * ArrayDeviceObject with a fixed id, and compares and hashes tables by their elements rather than
 * by array identity.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class IntervalLoggingDirectionalityEngagementTableDeviceObject(
    override val content: Array<IntervalLoggingDirectionalityEngagement>,
    private val offset: Int = 0
) : ArrayDeviceObject<IntervalLoggingDirectionalityEngagement> {
    /**
     * Built once from the array length and offset, so five entries with offset 2 give
     * ElementSelector(5, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_DIRECTIONALITY_ENGAGEMENT_TABLE

    // Equality compares content and id only; offset is not taken into account.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntervalLoggingDirectionalityEngagementTableDeviceObject) return false

        // Arrays' own equals checks identity, so contentEquals compares element by element.
        if (!content.contentEquals(other.content)) return false
        // Every instance gets the same constant id, so this check passes for any two tables.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode so tables with equal elements hash alike, which keeps hashCode
        // consistent with equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

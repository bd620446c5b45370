/*
 * Wraps a DoubleTapStats array as a serializable array device object under the double-tap stats
 * table id, with a selector taken from the array length and offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class UsagePeriodsDoubleTapStatsTableDeviceObject(
    override val content: Array<DoubleTapStats>,
    private val offset: Int = 0
) : ArrayDeviceObject<DoubleTapStats> {
    /**
     * Fixed at construction from content.size and offset, so 4 elements at offset 2 give
     * ElementSelector(4, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UsagePeriodsDoubleTapStatsTableDeviceObject

        // contentEquals compares elements, since plain array equality only matches the same
        // instance; offset is not compared.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses the element-wise hash to agree with equals.
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

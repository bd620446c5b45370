/*
 * Wraps an array of PhysicalActivityHistory entries as a serializable array device object with a
 * fixed id, describing its slice through a selector built from the array length and the offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Suppress("unused", "KDocUnresolvedReference", "UNUSED_PARAMETER")
@Serializable
public data class PhysicalActivitiesShortTermHistoryDeviceObject(
    public override val content: Array<PhysicalActivityHistory>,
    private val offset: Int = 0,
) : ArrayDeviceObject<PhysicalActivityHistory> {
    /**
     * Computed once at construction, so three entries with offset 5 give count 3 and offset 5.
     */
    public override val selector: ElementSelector = ElementSelector(
        count = content.size,
        offset = offset
    )
    public override val id: DeviceObjectId = DeviceObjectId.PHYSICAL_ACTIVITIES_SHORT_TERM_HISTORY

    // Equality compares the array contents and the id; offset and selector are ignored.
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PhysicalActivitiesShortTermHistoryDeviceObject
        // Checks element by element, since plain array equality would only compare references.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Uses the same fields as equals, so equal objects always hash alike.
     */
    public override fun hashCode(): Int = content.contentHashCode() * 31 + id.hashCode()
}

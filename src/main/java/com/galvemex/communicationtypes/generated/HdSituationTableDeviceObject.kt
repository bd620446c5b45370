/*
 * Wraps an array of HdSituation entries as an array device object tagged with the
 * HD_SITUATION_TABLE id, plus the offset at which this set of entries begins. The selector is
 * derived from the array size and that offset when the object is created. Equality and hashing use
 * the array's elements and the id, not the offset.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
data class HdSituationTableDeviceObject(
    override val content: Array<HdSituation>,
    /** The offset from which this set of results begins. */
    private val offset: kotlin.Int = 0
) : com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject<HdSituation> {

    /**
     * The selector is built from the element count and the starting offset, in that argument
     * order; for example, 4 entries at offset 10 give ElementSelector(4, 10).
     */
    override val selector: com.galvemex.communicationtypes.deviceobject.ElementSelector =
        com.galvemex.communicationtypes.deviceobject.ElementSelector(content.size, offset)
    override val id: com.galvemex.communicationtypes.generated.DeviceObjectId =
        DeviceObjectId.HD_SITUATION_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HdSituationTableDeviceObject

        // contentEquals compares the arrays element by element rather than by reference. The
        // offset is not compared, so equal entries at different offsets count as equal.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // This mirrors equals by using the content hash of the array plus the id.
        return content.contentHashCode() * 31 + id.hashCode()
    }

    companion object
}

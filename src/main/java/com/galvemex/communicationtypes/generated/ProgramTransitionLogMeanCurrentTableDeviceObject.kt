/*
 * Wraps an array of mean current entries as the device object for their table, with an element
 * selector built from the array size and a start offset. Equality and hashing use array contents
 * and id, not offset or selector.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
data class ProgramTransitionLogMeanCurrentTableDeviceObject(
    override val content: Array<ProgramTransitionLogMeanCurrentEntry>,
    private val offset: Int = 0,
): ArrayDeviceObject<ProgramTransitionLogMeanCurrentEntry> {
    /**
     * This is computed once at construction: 5 entries at offset 10 give ElementSelector(5, 10).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.PROGRAM_TRANSITION_LOG_MEAN_CURRENT_TABLE

    // Equality considers only the content and the object id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ProgramTransitionLogMeanCurrentTableDeviceObject

        // Arrays compare by reference by default, so contentEquals checks element by element using
        // the entries' data class equality.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal tables hash alike.
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

/*
 * Wraps an array of program transition log entries as an array device object with a fixed id. Its
 * selector is built from the entry count and a start offset, and equality and hashing compare the
 * entries element by element.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class ProgramTransitionLogTableDeviceObject(
    override val content: Array<ProgramTransitionLogEntry>,
    private val offset: Int = 0,
) : ArrayDeviceObject<ProgramTransitionLogEntry> {
    /**
     * Built once from the entry count and the offset: for example, five entries with the default
     * offset pass (5, 0).
     */
    override val selector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.PROGRAM_TRANSITION_LOG_TABLE

    /**
     * Written out because a data class's generated equals compares array properties by reference,
     * while contentEquals compares the entries pairwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProgramTransitionLogTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Mirrors equals by hashing the array elements rather than the array reference, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String = "ProgramTransitionLogTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
}

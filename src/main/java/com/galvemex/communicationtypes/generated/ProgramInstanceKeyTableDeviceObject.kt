/*
 * Wraps a table of ProgramInstanceKey entries as an array device object with a fixed id, whose
 * selector spans every entry starting at offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class ProgramInstanceKeyTableDeviceObject (
    override val content: Array<ProgramInstanceKey>,
    private val offset: Int = 0
): ArrayDeviceObject<ProgramInstanceKey> {
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE

    /**
     * A data class compares array properties by reference, so this compares the array contents and
     * the id instead; offset is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProgramInstanceKeyTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Built from the same content and id that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

/*
 * Wraps an array of StreamingTypeBox values as an array device object tagged STREAMING_TYPE_TABLE,
 * with a selector spanning every element from the given offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class StreamingTypeTableDeviceObject(
    override val content: Array<StreamingTypeBox>,
    private val offset: Int = 0,
) : ArrayDeviceObject<StreamingTypeBox> {
    /**
     * Count is always content.size, so three boxes at offset 2 give count 3, offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.STREAMING_TYPE_TABLE

    override fun serialize(order: ByteOrder): Array<Byte> = super.serialize(order)

    /**
     * Compares array elements rather than references, and ignores offset, so tables differing only
     * in offset are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StreamingTypeTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps hashing consistent with contentEquals in equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "StreamingTypeTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
    }
}

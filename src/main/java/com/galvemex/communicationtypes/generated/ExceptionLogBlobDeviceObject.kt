/*
 * Wraps an array of LogBlobChunk as the device object with id EXCEPTION_LOG_BLOB, deriving its
 * selector from the chunk count and offset. equals and hashCode are written by hand so arrays
 * compare by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class ExceptionLogBlobDeviceObject(
    override val content: Array<LogBlobChunk>,
    private val offset: Int = 0,
) :
    ArrayDeviceObject<LogBlobChunk> {
    /**
     * Computed once at construction; 3 chunks at offset 10 give ElementSelector(3, 10).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.EXCEPTION_LOG_BLOB

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExceptionLogBlobDeviceObject

        // offset and selector are not compared, so equal chunks at different offsets are equal.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal objects hash alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

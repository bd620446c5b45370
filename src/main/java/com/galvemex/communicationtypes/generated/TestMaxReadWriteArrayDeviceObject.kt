/*
 * Holds an array of 248-byte test blobs as a serializable array device object with the
 * TEST_MAX_READ_WRITE_ARRAY id, overriding equality because Kotlin arrays compare by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class TestMaxReadWriteArrayDeviceObject(
    override val content: Array<TestBlob248Bytes>,
    private val offset: Int = 0,
) : ArrayDeviceObject<TestBlob248Bytes> {
    /**
     * Derived once from the element count and offset, so three elements with the default offset
     * give ElementSelector(3, 0).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.TEST_MAX_READ_WRITE_ARRAY

    // Compares the array elements and the id; the offset is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TestMaxReadWriteArrayDeviceObject
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Hashes the same element contents and id that equals compares, keeping equal objects' hashes
     * equal regardless of offset.
     */
    override fun hashCode(): Int = content.contentHashCode() * 31 + id.hashCode()
}

/*
 * Wraps an array of TestStruct2 under the TEST_STRUCT2_ARRAY identifier, with a selector built
 * from the array length and a start offset. Equality and hashing are written by hand because
 * arrays compare by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/** Device object wrapping an array of [TestStruct2], optionally from a certain offset. */
@Serializable
public data class TestStruct2ArrayDeviceObject(
    override val content: Array<TestStruct2>,
    private val offset: Int = 0
) : ArrayDeviceObject<TestStruct2> {
    /**
     * Set once at construction, e.g. three elements at offset 2 give ElementSelector(3, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.TEST_STRUCT2_ARRAY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestStruct2ArrayDeviceObject) return false
        return content.contentEquals(other.content) && id == other.id
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal objects hash alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

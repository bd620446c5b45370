/*
 * Holds an array of TestBlob252Bytes with a start offset and a fixed id, and builds its element
 * selector from them. Two instances with equal contents but different offsets compare equal.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class TestMaxReadArrayDeviceObject(
    override val content: Array<TestBlob252Bytes>,
    private val offset: Int = 0,
) : ArrayDeviceObject<TestBlob252Bytes> {

    /**
     * The selector is fixed at construction, so it holds the size the array had then.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.TEST_MAX_READ_ARRAY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TestMaxReadArrayDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode so that arrays with equal elements hash alike, consistent with
        // equals.
        return 31 * content.contentHashCode() + id.hashCode()
    }

    override fun toString(): String = "TestMaxReadArrayDeviceObject(content=${content.contentToString()}, offset=$offset)"
}

/*
 * Wraps an array of TestNumeric with a start offset, derives an element selector from both, and
 * carries a fixed id. Equality and hashing use array contents and id, not offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class TestDynamicArrayDeviceObject(
    override val content: Array<TestNumeric>,
    private val offset: Int = 0,
) : ArrayDeviceObject<TestNumeric> {

    /**
     * Computed once at construction. For example, three elements with offset 2 give
     * ElementSelector(3, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.TEST_DYNAMIC_ARRAY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TestDynamicArrayDeviceObject

        // Arrays are compared element by element, because a data class alone would compare array
        // references.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * content.contentHashCode() + id.hashCode()
    }

    override fun toString(): String = "TestDynamicArrayDeviceObject(content=${content.contentToString()}, offset=$offset)"
}

/*
 * Wraps a TestStruct1 array as a serializable device object with a fixed id, and builds an element
 * selector from the array size and offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
data class TestStruct1ArrayDeviceObject(override val content: Array<TestStruct1>, private val offset: Int = 0) : ArrayDeviceObject<TestStruct1> {

    /**
     * Built once at construction from the element count and offset.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.TEST_STRUCT1_ARRAY

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != javaClass) return false

        other as TestStruct1ArrayDeviceObject

        // Arrays compare by reference by default, so contents are checked element by element.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }
    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares.
        return 31 * content.contentHashCode() + id.hashCode()
    }
}

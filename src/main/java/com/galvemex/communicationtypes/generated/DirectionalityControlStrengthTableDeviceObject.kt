/*
 * Wraps an AbsoluteStrength array as a serializable array device object with a fixed id and a
 * selector built from its size and offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class DirectionalityControlStrengthTableDeviceObject(
    override val content: Array<AbsoluteStrength>,
    private val offset: Int = 0,
) : ArrayDeviceObject<AbsoluteStrength> {
    /**
     * Computed once at construction: three elements with offset 2 give ElementSelector(3, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.DIRECTIONALITY_CONTROL_STRENGTH_TABLE

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DirectionalityControlStrengthTableDeviceObject

        // Arrays are compared by contents, not by reference; offset is not compared.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    @OptIn(ExperimentalUnsignedTypes::class)
    override fun hashCode(): Int {
        // Matches equals by hashing only the contents and the id.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

/*
 * Wraps a table of AbsoluteStrength values, plus a starting offset, as an array device object
 * tagged with the shock-control-strength-table id. Serialization is left to ArrayDeviceObject,
 * while equality, hashing and printing compare the array by its elements.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class ShockControlStrengthTableDeviceObject(override val content: Array<AbsoluteStrength>,
                                                   private val offset: Int = 0): ArrayDeviceObject<AbsoluteStrength> {

    /**
     * Fixed at construction; for example, 4 elements at offset 2 give ElementSelector(4, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.SHOCK_CONTROL_STRENGTH_TABLE

    override fun serialize(order: ByteOrder) = super<ArrayDeviceObject>.serialize(order)

    override fun equals(other: Any?): Boolean{
        if (this === other)
            return true

        if (other?.javaClass != javaClass)
            return false

        other as ShockControlStrengthTableDeviceObject

        // Arrays compare by reference by default, so the elements are compared one by one.
        if (!content.contentEquals(other.content))
            return false

        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses the same fields that equals checks, so equal objects get equal hashes.
        return 31 * content.contentHashCode() + id.hashCode()
    }

    override fun toString(): String {
        return "ShockControlStrengthTableDeviceObject(" +
                "content=${content.contentToString()}, " +
                "offset=$offset)"
    }
}

package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Specifies strength / sub band index-dependent fast gain weights.
 */
@Serializable
data class FastGainWeightStrengthDeltaTableDeviceObject(
    /**
     * The content of the header or the appendix of the array device object.
     */
    override val content: Array<RelativeStrength>,
    /**
     * Unlike the total array devices length, the offset describes the beginning within the array in device.
     */
    private val offset: Int = 0,
) : ArrayDeviceObject<RelativeStrength> {
    /**
     * A Boolean vector with one byte length that indicates which array elements are part of the DO content.
     * The vector length is mapped to the array’s total length in the corresponding entry of the DO table.
     * It is given that every element set to true is part of the DO content. But this does not necessarily mean,
     * that a Manufacturer can always be sure that he will receive all elements set to false.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    /**
     * The id of the device object.
     */
    override val id: DeviceObjectId = DeviceObjectId.FAST_GAIN_WEIGHT_STRENGTH_DELTA_TABLE

    /**
     * A data class compares arrays by reference, so this compares the content element by element.
     * The offset and selector are left out, so two objects that differ only in offset are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as FastGainWeightStrengthDeltaTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    /**
     * This uses the same fields as equals, so equal objects get the same hash. Multiplying by 31
     * before adding the id makes the result depend on field order.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

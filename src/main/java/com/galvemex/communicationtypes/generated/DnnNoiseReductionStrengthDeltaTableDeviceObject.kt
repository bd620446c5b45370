package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * <p>Stores relative noise reduction strengths as delta values for DNN ambient situations.</p>
 *
 * @param content the array of the elements of type [RelativeStrength].
 * @param offset the offset on which the elements should be written.
 */
@Serializable
data class DnnNoiseReductionStrengthDeltaTableDeviceObject(override val content: Array<RelativeStrength>, private val offset: Int = 0) : ArrayDeviceObject<RelativeStrength> {
    /**
     * The selector spans content.size elements starting at offset, so an empty array selects zero
     * elements.
     */
    override val selector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.DNN_NOISE_REDUCTION_STRENGTH_DELTA_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DnnNoiseReductionStrengthDeltaTableDeviceObject

        // Arrays otherwise compare by identity, so contents are compared element by element. The
        // offset is not compared, so objects that differ only in offset are equal.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode to stay consistent with contentEquals in equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    companion object
}

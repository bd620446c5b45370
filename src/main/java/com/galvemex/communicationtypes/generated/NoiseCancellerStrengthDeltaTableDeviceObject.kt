package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Device object containing the noise canceller strength delta table, which expresses a list of relative strength values.
 */
@Serializable
public data class NoiseCancellerStrengthDeltaTableDeviceObject(
    override val content: Array<RelativeStrength>,
    private val offset: Int = 0
) : ArrayDeviceObject<RelativeStrength> {
    /**
     * Derived once from the array length and offset.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.NOISE_CANCELLER_STRENGTH_DELTA_TABLE

    // Equality is based on the array contents and the id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NoiseCancellerStrengthDeltaTableDeviceObject

        // Arrays need contentEquals, because the generated data-class equals would compare array
        // references. Offset is not compared.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses contentHashCode and omits offset, to stay consistent with equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

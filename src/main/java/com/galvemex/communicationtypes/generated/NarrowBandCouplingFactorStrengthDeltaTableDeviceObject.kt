/*
 * Wraps an array of RelativeStrength values as an array device object with a fixed id, and derives
 * an element selector from the array's length and a constructor offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * NCF-Strength Delta Table
 */
@Serializable
public data class NarrowBandCouplingFactorStrengthDeltaTableDeviceObject(
    override val content: Array<RelativeStrength>,
    private val offset: kotlin.Int = 0,
) : ArrayDeviceObject<RelativeStrength> {

    /**
     * Computed once at construction, so with five elements and offset 2 the selector has count 5
     * and offset 2.
     */
    override val selector: ElementSelector = ElementSelector(
        count = content.size,
        offset = offset,
    )

    override val id: DeviceObjectId = DeviceObjectId.NARROW_BAND_COUPLING_FACTOR_STRENGTH_DELTA_TABLE

    // Equality considers only the content and the id, not the offset.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NarrowBandCouplingFactorStrengthDeltaTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Mixes the content hash and id hash with multiplier 31, so objects differing only in offset
     * share a hash, as equals needs.
     */
    override fun hashCode(): kotlin.Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

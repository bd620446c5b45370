/*
 * Wraps a serializable RelativeStrength array as an ArrayDeviceObject with the fixed
 * SHOCK_CONTROL_STRENGTH_DELTA_TABLE id; equals and hashCode are overridden because data classes
 * compare array properties by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * ArrayDeviceObject wrapper of type RelativeStrength
 */
@Serializable
data class ShockControlStrengthDeltaTableDeviceObject(override val content: Array<RelativeStrength>, private val offset: Int = 0): ArrayDeviceObject<RelativeStrength> {
    /**
     * Derived from the array length and offset, e.g. four elements at the default offset 0 give
     * ElementSelector(4, 0).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.SHOCK_CONTROL_STRENGTH_DELTA_TABLE

    // Equality compares the array contents and the id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShockControlStrengthDeltaTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, so equal objects always share a hash code.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

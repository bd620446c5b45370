/*
 * Wraps an array of RelativeStrength values as an ArrayDeviceObject tagged with the beam former
 * strength delta table id, and builds an ElementSelector from the array length and the given
 * offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class BeamFormerStrengthDeltaTableDeviceObject(
        override val content: Array<RelativeStrength>,
        private val offset: Int = 0
        ) : ArrayDeviceObject<RelativeStrength>  {

    override val selector = ElementSelector(content.size, offset)

    override val id = DeviceObjectId.BEAM_FORMER_STRENGTH_DELTA_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BeamFormerStrengthDeltaTableDeviceObject

        // Arrays compare by reference, so contents are compared element by element. Offset and
        // selector are not compared, and hashCode leaves them out too, so instances that differ
        // only in offset are equal.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

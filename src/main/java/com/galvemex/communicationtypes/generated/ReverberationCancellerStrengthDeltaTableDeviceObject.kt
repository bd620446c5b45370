package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Table that configures the delta values of the Reverberation Canceller Strength.
 *
 * @property content The content of this device object.
 * @property offset The device object offset.
 */
@Serializable
public data class ReverberationCancellerStrengthDeltaTableDeviceObject(
    override val content: Array<RelativeStrength>,
    val offset: Int = 0,
) : ArrayDeviceObject<RelativeStrength> {
    /**
     * The selector covers content.size elements starting at offset, and is fixed when the object
     * is built.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id: DeviceObjectId = DeviceObjectId.REVERBERATION_CANCELLER_STRENGTH_DELTA_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReverberationCancellerStrengthDeltaTableDeviceObject

        // Compared element by element because arrays use reference equality; offset is not
        // compared.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes only content and id, matching equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

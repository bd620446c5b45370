/*
 * Holds an array of BassTrebleAbsoluteStrength values under the bass treble table id. A selector
 * is derived once from the array length and the given offset, which defaults to 0.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/** Bass Treble Table property holding absolute strength values. */
@Serializable
public data class BassTrebleTableDeviceObject(
    override val content: Array<BassTrebleAbsoluteStrength>,

    private val offset: Int = 0,
) : ArrayDeviceObject<BassTrebleAbsoluteStrength> {

    /**
     * Arrays cannot resize, so count always matches content.size; for example, three values and no
     * offset give count 3, offset 0.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    override val id: DeviceObjectId = DeviceObjectId.BASS_TREBLE_TABLE

    // Equality covers the array contents and the id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check keeps objects of other types unequal.
        if (javaClass != other?.javaClass) return false

        other as BassTrebleTableDeviceObject

        // Two tables with equal elements but different offsets are equal here.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // The contents and id hash is combined with multiplier 31, which keeps hashCode consistent
        // with equals.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

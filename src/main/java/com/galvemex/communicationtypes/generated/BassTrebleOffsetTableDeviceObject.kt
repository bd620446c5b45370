/*
 * Wraps an array of RelativeStrength values as the bass treble offset table device object. It
 * gives the array a fixed id and an element selector built once from its length and the optional
 * offset. Equality and hashing are overridden so that arrays compare by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/** Bass Treble Offset Table property holding relative strength values. */
@Serializable
public data class BassTrebleOffsetTableDeviceObject(
    override val content: Array<RelativeStrength>,

    private val offset: Int = 0,
) : ArrayDeviceObject<RelativeStrength> {

    /**
     * Built at construction, so five elements with offset 2 give count 5 and offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    override val id: DeviceObjectId = DeviceObjectId.BASS_TREBLE_OFFSET_TABLE

    // Equality covers the array contents and the id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BassTrebleOffsetTableDeviceObject

        // Element-wise comparison replaces the reference comparison that a data class would
        // generate for arrays.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        // Offset is left out here as in equals, so equal objects always hash alike.
        result = 31 * result + id.hashCode()
        return result
    }
}

/*
 * Holds a table of FittingDeltaIndex entries as an array device object, whose selector spans every
 * element of content starting at offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class FittingDeltaIndexTableDeviceObject(
    override val content: Array<FittingDeltaIndex>,
    private val offset: Int = 0
) : ArrayDeviceObject<FittingDeltaIndex> {
    /**
     * Example: 4 entries with offset 2 give a selector with count 4 at offset 2.
     */
    override val selector = ElementSelector(count = content.size, offset = offset)
    override val id = DeviceObjectId.FITTING_DELTA_INDEX_TABLE

    // Equality considers only content and id; offset and selector are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FittingDeltaIndexTableDeviceObject

        // contentEquals compares elements, where plain array equality would compare references.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode matches the element-wise equals above, so equal tables hash alike.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

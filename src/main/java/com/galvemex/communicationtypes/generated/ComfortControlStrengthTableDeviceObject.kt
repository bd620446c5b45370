/*
 * Wraps a serializable array of AbsoluteStrength values as a device object with a fixed id and a
 * count-and-offset selector, and compares instances by array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class ComfortControlStrengthTableDeviceObject(
    override val content: Array<AbsoluteStrength>,
    private val offset: Int = 0,
) : ArrayDeviceObject<AbsoluteStrength> {
    /**
     * Count follows the array length, so three elements at offset 2 give count 3 and offset 2.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    override val id: DeviceObjectId = DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || this::class != other::class) return false

        other as ComfortControlStrengthTableDeviceObject

        // Offset and selector are not compared, so equal contents at different offsets compare
        // equal.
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

/*
 * Wraps an array of broadband signal levels as an array device object with a fixed id and an
 * element selector built from the array's length and an offset that defaults to 0.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class AasBroadbandSignalLevelsDeviceObject(override val content: Array<BroadbandSignalLevel>, private val offset: Int = 0
) : ArrayDeviceObject<BroadbandSignalLevel> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as AasBroadbandSignalLevelsDeviceObject

        // Array fields in a data class compare by reference, so contents are compared element by
        // element; offset and selector are not checked, so objects differing only in offset count
        // as equal.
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

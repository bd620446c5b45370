/*
 * Exposes an array of InputGainDelta20 records as the input gain delta table device object, with a
 * selector built from the array length and a starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class InputGainDelta20TableDeviceObject(
    override val content: Array<InputGainDelta20>,
    private val offset: Int = 0
): ArrayDeviceObject<InputGainDelta20> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.INPUT_GAIN_DELTA20_TABLE

    // Equality considers only the content and the id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as InputGainDelta20TableDeviceObject
        // Plain == on arrays compares identity, so elements are compared instead; offset and
        // selector are ignored, so tables that differ only in offset are equal.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares.
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

/*
 * Wraps an array of VolumeObject entries as a serializable device object tagged VOLUME_STEP_TABLE,
 * with an ElementSelector built from the array length and a start offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class VolumeStepTableDeviceObject(
    override val content: Array<VolumeObject>,
    private val offset: Int = 0,
) : ArrayDeviceObject<VolumeObject> {
    /**
     * Built once at construction, so four entries with offset 2 yield ElementSelector(4, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.VOLUME_STEP_TABLE

    // Equality covers the array contents and the id; the offset is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as VolumeStepTableDeviceObject
        // contentEquals compares elements pairwise; the data-class default would compare array
        // references only.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so instances differing only in offset hash alike.
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

/*
 * Holds a VolumeObject array as a serializable device object tagged VOLUME_STEP_TABLE_V2, deriving
 * its ElementSelector from array size and offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class VolumeStepTableV2DeviceObject(
    override val content: Array<VolumeObject>,
    private val offset: Int = 0,
) : ArrayDeviceObject<VolumeObject> {
    /**
     * Computed at construction from size and offset, so three entries with the default offset give
     * ElementSelector(3, 0).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.VOLUME_STEP_TABLE_V2

    // Equality covers the array contents and the id; the offset is not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as VolumeStepTableV2DeviceObject
        // Pairwise element comparison is needed because arrays otherwise compare by identity.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes exactly what equals compares, keeping equal objects' hash codes equal.
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

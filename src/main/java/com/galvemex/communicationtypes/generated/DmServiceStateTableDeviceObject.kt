package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * DmServiceStateTable array DeviceObject.
 *
 * This [com.galvemex.communicationtypes.deviceobject.DeviceObject] has the objectId [DeviceObjectId.DM_SERVICE_STATE_TABLE].
 * It supports partial updates.
 *
 * * @property content The object's elements as [Array<DynamicServiceStateDescriptor>].
 * * @property offset The offset for a partial update. If this object should not contain a partial update, this value must be 0.
 */
@Serializable
data class DmServiceStateTableDeviceObject(
    override val content: Array<DynamicServiceStateDescriptor>,
    private val offset: Int = 0
) : ArrayDeviceObject<DynamicServiceStateDescriptor> {
    /**
     * Computed once at construction: 3 elements at offset 5 give ElementSelector(3, 5). An offset
     * of 0 means this is not a partial update.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.DM_SERVICE_STATE_TABLE

    // Compares array contents and id; offset and selector are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as DmServiceStateTableDeviceObject
        // Plain array equality compares references, so the elements are compared one by one.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Uses the same fields as equals, so equal objects always have equal hashes.
     */
    override fun hashCode(): Int {
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

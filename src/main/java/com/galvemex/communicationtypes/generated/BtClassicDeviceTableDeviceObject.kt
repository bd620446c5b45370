/*
 * Wraps an array of ValidityBox entries as an array device object tagged with the
 * BT_CLASSIC_DEVICE_TABLE id, with a selector built from the entry count and a starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class BtClassicDeviceTableDeviceObject(
    override val content: Array<ValidityBox>,
    private val offset: Int = 0,
): ArrayDeviceObject<ValidityBox> {
    /**
     * The selector is computed once from the content size and the offset; for example, five
     * entries at offset 2 give ElementSelector(5, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.count(), offset)
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_DEVICE_TABLE

    // Equality covers only the content and the id, not the offset or selector.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BtClassicDeviceTableDeviceObject

        if (!content.contentEquals(other.content)) return false

        return id == other.id
    }

    /**
     * Hashes the same two values that equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

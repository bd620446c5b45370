/*
 * Wraps an array of BtClassicPairedDeviceInfo as a serializable array device object, tagged with a
 * fixed table id and a selector built from the array size and offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class BtClassicPairedDeviceInfoTableDeviceObject(override val content: Array<BtClassicPairedDeviceInfo>, private val offset: Int = 0): ArrayDeviceObject<BtClassicPairedDeviceInfo> {
    /**
     * For example, three elements with the default offset give ElementSelector(3, 0).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_PAIRED_DEVICE_INFO_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BtClassicPairedDeviceInfoTableDeviceObject

        // Compares arrays element by element, since a data class's generated equals compares array
        // references.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes the same values equals compares, so equal objects hash equally.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

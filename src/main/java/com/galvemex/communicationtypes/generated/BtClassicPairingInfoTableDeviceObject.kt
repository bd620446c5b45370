/*
 * Wraps an array of pairing records as the pairing-info table device object, with an element
 * selector built from the array size and an offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

@kotlinx.serialization.Serializable
data class BtClassicPairingInfoTableDeviceObject(
    override val content: Array<BtClassicPairingInfo>,
    private val offset: Int = 0,
) : ArrayDeviceObject<BtClassicPairingInfo> {

    /**
     * Computed once from content.size and offset when the object is built.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.BT_CLASSIC_PAIRING_INFO_TABLE

    // Equality compares the array contents and the id; offset is not taken into account.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BtClassicPairingInfoTableDeviceObject

        // contentEquals compares the array elements, not the array references.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Ignores offset, like equals, so equal objects get the same hash.
     */
    override fun hashCode(): Int {
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

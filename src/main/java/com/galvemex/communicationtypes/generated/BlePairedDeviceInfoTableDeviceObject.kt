/*
 * Wraps an array of BlePairedDeviceInfo entries as an array device object tagged with the
 * paired-device-info-table id, with an element selector built from the array length and an offset
 * that defaults to 0. Equality and hashing are written out so that arrays are compared by their
 * elements.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class BlePairedDeviceInfoTableDeviceObject(
    override val content: Array<BlePairedDeviceInfo>,
    private val offset: Int = 0
) : ArrayDeviceObject<BlePairedDeviceInfo> {

    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.BLE_PAIRED_DEVICE_INFO_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BlePairedDeviceInfoTableDeviceObject

        // A data class's generated equals would compare arrays by reference, so contentEquals
        // checks them element by element.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode to match equals, so that equal contents give equal hashes.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

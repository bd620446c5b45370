/*
 * Wraps an XDomChar array as the XDOM situation delta table device object, selecting elements by
 * array length and a start offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

/**
 * Device object holding the XDOM situation delta table.
 */
@kotlinx.serialization.Serializable
data class XDomSituationDeltaTableDeviceObject(
    override val content: Array<XDomChar>,
    private val offset: Int = 0
) : ArrayDeviceObject<XDomChar> {
    override val selector = ElementSelector(content.size, offset)

    override val id = DeviceObjectId.X_DOM_SITUATION_DELTA_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as XDomSituationDeltaTableDeviceObject

        // Arrays compare by identity under ==, so contents are compared element by element;
        // hashCode below mixes the same content hash and id so equal objects hash alike.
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

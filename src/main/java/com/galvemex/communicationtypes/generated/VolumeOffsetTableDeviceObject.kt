/*
 * Wraps an array of VolumeObject entries as an array device object with the VOLUME_OFFSET_TABLE
 * id, and by default its element selector covers every entry starting at the given offset.
 * Serialization uses the ArrayDeviceObject default. Equality, hashing and text form are written by
 * hand, because a data class would otherwise compare array properties by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class VolumeOffsetTableDeviceObject(
    override val content: Array<VolumeObject>,
    private val offset: Int = 0,
    override val selector: ElementSelector = ElementSelector(
        count = content.size,
        offset = offset
    ),
    override val id: DeviceObjectId = DeviceObjectId.VOLUME_OFFSET_TABLE
) : ArrayDeviceObject<VolumeObject> {

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = super.serialize(byteOrder)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as VolumeOffsetTableDeviceObject
        // Arrays are compared element by element, and offset and selector play no part, so two
        // tables with equal content and id are equal whatever their selectors.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same two properties as equals, so equal objects get equal hashes.
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "VolumeOffsetTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
    }
}

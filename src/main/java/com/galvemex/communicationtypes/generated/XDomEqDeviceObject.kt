/*
 * Wraps an array of xDomEq entries as a device object with id X_DOM_EQ and an element selector
 * built from the array size and a start offset. Equality and hashing are written by hand because a
 * data class compares array properties by reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Device object holding the xDomEq entries.
 */
@Serializable
public data class XDomEqDeviceObject(
    public override val content: Array<XDomEqObject>,
    private val offset: Int = 0,
) : ArrayDeviceObject<XDomEqObject> {
    public override val selector: ElementSelector = ElementSelector(content.size, offset)

    public override val id: DeviceObjectId = DeviceObjectId.X_DOM_EQ

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as XDomEqDeviceObject

        // Offset and selector play no part, so objects with equal content but different offsets
        // compare equal, which keeps hashCode consistent.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    public override fun toString(): String {
        return "XDomEqDeviceObject(content=${content.contentToString()}, offset=$offset)"
    }
}

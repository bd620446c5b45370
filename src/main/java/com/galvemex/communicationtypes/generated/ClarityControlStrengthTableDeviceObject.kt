/*
 * Wraps an array of absolute strengths as the clarity control strength table device object. It
 * tags the array with a fixed id and an element selector built from the array length and an
 * offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Clarity Control Strength Table
 */
@Serializable
public data class ClarityControlStrengthTableDeviceObject(
    override val content: Array<AbsoluteStrength>,
    private val offset: Int = 0
) : ArrayDeviceObject<AbsoluteStrength> {

    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this::class != other::class) return false

        other as ClarityControlStrengthTableDeviceObject

        // Arrays compare by reference, so content is compared element by element; offset is left
        // out, and hashCode matches this by hashing only content and id.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * content.contentHashCode() + id.hashCode()
    }
}

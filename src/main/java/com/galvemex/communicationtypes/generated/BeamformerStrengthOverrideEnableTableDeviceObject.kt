/*
 * Wraps BeamformerStrengthOverrideEnable entries as a serializable array device object with a
 * fixed id; the selector comes from the array size and offset, and equality works on array
 * contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable
import java.util.Arrays

@Serializable
public data class BeamformerStrengthOverrideEnableTableDeviceObject(override val content: Array<BeamformerStrengthOverrideEnable>, private val offset: Int = 0) : ArrayDeviceObject<BeamformerStrengthOverrideEnable> {
    /**
     * Built once at construction; four entries at offset 2 give ElementSelector(4, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.BEAMFORMER_STRENGTH_OVERRIDE_ENABLE_TABLE

    // Equality deliberately ignores offset and selector.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as BeamformerStrengthOverrideEnableTableDeviceObject
        // Arrays.equals compares element by element, unlike the reference comparison a data class
        // gives array properties.
        return Arrays.equals(this.content, that.content) && this.id == that.id
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal objects hash alike.
        val result = Arrays.hashCode(this.content)
        return (31 * result) + this.id.hashCode()
    }

    override fun toString(): String {
        return "BeamformerStrengthOverrideEnableTableDeviceObject(content=" + Arrays.toString(this.content) + ", offset=" + this.offset + ")"
    }
}

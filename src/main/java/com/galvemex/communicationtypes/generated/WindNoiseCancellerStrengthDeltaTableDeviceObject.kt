/*
 * Wraps an array of RelativeStrength values as a device object with a fixed id, serialized through
 * the ArrayDeviceObject default in a caller-chosen byte order. The selector is built once, at
 * construction, from the array length and the offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class WindNoiseCancellerStrengthDeltaTableDeviceObject(
    public override val content: Array<RelativeStrength>,
    private val offset: Int = 0,
) : ArrayDeviceObject<RelativeStrength> {
    public override val selector: ElementSelector = ElementSelector(content.size, offset)

    public override val id: DeviceObjectId = DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_DELTA_TABLE

    public override fun serialize(order: ByteOrder): Array<Byte> = super<ArrayDeviceObject>.serialize(order)

    // Equality covers the content and the id only, not the offset.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as WindNoiseCancellerStrengthDeltaTableDeviceObject
        // Arrays compare by reference under ==, so contentEquals is needed to compare element by
        // element.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Leaves out the offset, matching equals, so equal objects share a hash code.
     */
    override fun hashCode(): Int = content.contentHashCode() * 31 + id.hashCode()

}

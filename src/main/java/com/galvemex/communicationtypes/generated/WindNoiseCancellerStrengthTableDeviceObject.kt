/*
 * Holds an array of AbsoluteStrength values as a device object under its own fixed id and
 * serializes it through the ArrayDeviceObject default for the given byte order. Its selector is
 * derived once from the content size and offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class WindNoiseCancellerStrengthTableDeviceObject(
    public override val content: Array<AbsoluteStrength>,
    private val offset: Int = 0,
) : ArrayDeviceObject<AbsoluteStrength> {
    /**
     * An empty content array yields a selector whose size is zero.
     */
    public override val selector: ElementSelector = ElementSelector(content.size, offset)

    public override val id: DeviceObjectId = DeviceObjectId.WIND_NOISE_CANCELLER_STRENGTH_TABLE

    public override fun serialize(order: ByteOrder): Array<Byte> = super<ArrayDeviceObject>.serialize(order)

    // Equality covers the content and the id only, not the offset.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as WindNoiseCancellerStrengthTableDeviceObject
        // Element-wise comparison, because array == only checks identity.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Omits the offset just as equals does.
     */
    override fun hashCode(): Int = content.contentHashCode() * 31 + id.hashCode()

}

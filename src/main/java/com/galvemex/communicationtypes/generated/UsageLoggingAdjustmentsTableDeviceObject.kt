/*
 * Exposes an array of UsageLoggingAdjustments as the device object identified by
 * USAGE_LOGGING_ADJUSTMENTS_TABLE, with an element selector built from the array length and a
 * starting offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingAdjustmentsTableDeviceObject(
    @SerialName("content")
    override val content: Array<UsageLoggingAdjustments>,
    @SerialName("offset")
    private val offset: Int = 0,
) : ArrayDeviceObject<UsageLoggingAdjustments> {
    /**
     * Computed once at construction; for three elements at offset 5, the selector is built from
     * (3, 5).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_ADJUSTMENTS_TABLE

    // Equality compares the array contents and the id; the offset is not taken into account.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UsageLoggingAdjustmentsTableDeviceObject
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Combines the same fields that equals compares, so equal objects with different offsets still
     * hash alike.
     */
    override fun hashCode(): Int {
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

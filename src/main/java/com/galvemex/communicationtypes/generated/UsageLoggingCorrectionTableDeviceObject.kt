/*
 * Wraps an array of UsageLoggingCorrection entries as a serializable device object with a fixed id
 * and an element selector derived from the array length and start offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class UsageLoggingCorrectionTableDeviceObject(
    override val content: Array<UsageLoggingCorrection>,
    private val offset: Int = 0,
) : ArrayDeviceObject<UsageLoggingCorrection> {
    /**
     * Computed once at construction, so three entries at offset 2 give ElementSelector(3, 2).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.USAGE_LOGGING_CORRECTION_TABLE

    // Equality covers only the content and the id; the offset is left out.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as UsageLoggingCorrectionTableDeviceObject
        // Arrays need contentEquals because the generated data-class equality compares array
        // references.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    /**
     * Hashes array contents, not the reference, so objects that compare equal hash equally.
     */
    override fun hashCode(): Int = content.contentHashCode() * 31 + id.hashCode()

    public companion object
}

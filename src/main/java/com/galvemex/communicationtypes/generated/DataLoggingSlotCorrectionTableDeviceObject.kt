/*
 * Wraps DataLoggingSlotCorrection entries as a serializable array device object with a fixed id,
 * deriving its element selector from the entry count and offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import java.util.Arrays
import kotlinx.serialization.Serializable

@Serializable
data class DataLoggingSlotCorrectionTableDeviceObject(
    override val content: Array<DataLoggingSlotCorrection>,
    private val offset: Int = 0
) : ArrayDeviceObject<DataLoggingSlotCorrection> {

    /**
     * Computed once at construction; for example, three entries at offset 5 give
     * ElementSelector(3, 5).
     */
    override val selector: ElementSelector = ElementSelector(content.count(), offset)

    override val id: DeviceObjectId = DeviceObjectId.DATA_LOGGING_SLOT_CORRECTION_TABLE

    // Equality considers only the content and the object id, not the offset.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as DataLoggingSlotCorrectionTableDeviceObject
        // Compares elements pairwise, because the generated data-class equality would compare
        // array references.
        if (!Arrays.equals(content, other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so objects that differ only in offset get the same hash.
        return Arrays.hashCode(content) * 31 + id.hashCode()
    }
}

/*
 * Wraps an array of ImplantNriMeasurementData records as an array device object with the fixed
 * NRI_MEASUREMENT_DATA id. A selector is built from the record count and an offset that defaults
 * to 0.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class NriMeasurementDataDeviceObject(
    override val content: Array<ImplantNriMeasurementData>,
    private val offset: Int = 0
) : ArrayDeviceObject<ImplantNriMeasurementData> {
    /**
     * Computed once at construction, so three records at offset 4 give ElementSelector(3, 4).
     */
    override val selector: ElementSelector = ElementSelector(content.count(), offset)
    override val id: DeviceObjectId = DeviceObjectId.NRI_MEASUREMENT_DATA

    /**
     * Equality is overridden because the data class default compares array references, not
     * elements. Offset and selector are left out, so equal records at different offsets are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as NriMeasurementDataDeviceObject

        if (!content.contentEquals(other.content)) {
            return false
        }
        if (id != other.id) {
            return false
        }

        return true
    }
    /**
     * Hashes the same fields as equals, which keeps equal objects with equal hashes.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

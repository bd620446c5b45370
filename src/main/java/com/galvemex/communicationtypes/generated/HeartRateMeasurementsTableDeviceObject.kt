/*
 * Wraps an array of heart rate measurement table entries as an array device object with a fixed id
 * and an element selector over those entries.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class HeartRateMeasurementsTableDeviceObject(override val content: Array<HeartRateMeasurementsTable>, private val offset: Int = 0) : ArrayDeviceObject<HeartRateMeasurementsTable> {
    /**
     * Built once, from the entry count and the offset; the offset defaults to 0.
     */
    override val selector = ElementSelector(content.count(), offset)

    override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_MEASUREMENTS_TABLE

    // Equality is based on the array contents and the id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HeartRateMeasurementsTableDeviceObject

        // contentEquals compares the elements, because array equality alone only checks identity;
        // offset is not compared.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

/*
 * Wraps an array of heart rate measurement temperature table entries as an array device object
 * with a fixed id. Its element selector comes from the array length and a start offset, and
 * equality and hashing compare the array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class HeartRateMeasurementsTemperatureTableDeviceObject(
    override val content: Array<HeartRateMeasurementsTemperatureTable>,
    private val offset: Int = 0
): ArrayDeviceObject<HeartRateMeasurementsTemperatureTable> {
    /**
     * The selector covers exactly the entries held, so 4 entries at offset 2 give count 4 starting
     * at offset 2.
     */
    override val selector = ElementSelector(
        count = content.size,
        offset = offset
    )

    override val id: DeviceObjectId = DeviceObjectId.HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE

    /**
     * Overridden because a data class compares Array properties by reference. Here the elements
     * are compared one by one, and offset is not among the compared fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HeartRateMeasurementsTemperatureTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Built from the same fields that equals uses, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeartRateMeasurementsTemperatureTableDeviceObject(content=${content.contentToString()}, offset=$offset)"
    }
}

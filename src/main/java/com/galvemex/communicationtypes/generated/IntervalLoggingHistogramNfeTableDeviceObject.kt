/*
 * Same shape as the energy expenditure table, but it holds histogram entries and carries its own
 * identifier. The selector comes from the array length and offset. The overridden equality, hash
 * and text form work on the array's elements, not its reference.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * Device object holding a table of [Histogram] entries
 */
@Serializable
data class IntervalLoggingHistogramNfeTableDeviceObject(
    override val content: Array<Histogram>,
    private val offset: Int = 0,
) :
    ArrayDeviceObject<Histogram> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_NFE_TABLE

    /**
     * Uses contentEquals because an array's default equals only checks identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as IntervalLoggingHistogramNfeTableDeviceObject
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Combines the element-wise hash with the id's hash using the multiply-by-31 scheme, covering
     * the same fields that equals compares.
     */
    override fun hashCode(): Int {
        return content.contentHashCode() * 31 + id.hashCode()
    }

    override fun toString(): String {
        return "IntervalLoggingHistogramNfeTableDeviceObject(content=${content.contentToString()}, offset=${offset})"
    }
}

/*
 * Wraps an array of Histogram entries as an array device object with a fixed id and a selector
 * built from the array size and offset; equality and hashing go by contents and id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingHistogramSnrTableDeviceObject(
    override val content: Array<Histogram>,
    private val offset: Int = 0,
) : ArrayDeviceObject<Histogram> {
    override val selector: ElementSelector = ElementSelector(content.size, offset)
    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_HISTOGRAM_SNR_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IntervalLoggingHistogramSnrTableDeviceObject
        // Arrays compare by reference under ==, so contents are compared element by element;
        // offset and selector take no part here.
        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}

/*
 * Wraps an array of IntervalLoggingRunningDistance entries as the device object for the
 * running-distance interval table, with a fixed id and a selector built from the array length and
 * offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class IntervalLoggingRunningDistanceTableDeviceObject(override val content: Array<IntervalLoggingRunningDistance>, private val offset: Int = 0) : ArrayDeviceObject<IntervalLoggingRunningDistance> {
    /**
     * Computed once at construction, so five entries at offset 3 give ElementSelector(5, 3).
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE

    /**
     * Compares arrays by element rather than by reference; offset is ignored, so equal entries at
     * different offsets are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as IntervalLoggingRunningDistanceTableDeviceObject
        return this.content.contentEquals(other.content) && this.id == other.id
    }

    /**
     * Hashes only contents and id, matching equals.
     */
    override fun hashCode(): Int {
        var result = this.content.contentHashCode()
        result = 31 * result + this.id.hashCode()
        return result
    }
}

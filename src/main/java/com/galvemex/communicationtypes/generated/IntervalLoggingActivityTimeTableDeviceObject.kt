/*
 * Wraps an array of IntervalLoggingActivityTime values as a serializable device object with the
 * interval logging activity time table id and a selector built from the array length and offset.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class IntervalLoggingActivityTimeTableDeviceObject(public override val content: Array<IntervalLoggingActivityTime>, private val offset: Int = 0) :
    ArrayDeviceObject<IntervalLoggingActivityTime> {
    /**
     * Built once from content.size at construction.
     */
    public override val selector: ElementSelector = ElementSelector(content.size, offset)
    public override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_ACTIVITY_TIME_TABLE

    // Equality covers only the content and the object id, not the offset or selector.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as IntervalLoggingActivityTimeTableDeviceObject
        // Arrays are compared element by element rather than by reference.
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Hashes the same content and id that equals compares, so equal objects get equal hashes.
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

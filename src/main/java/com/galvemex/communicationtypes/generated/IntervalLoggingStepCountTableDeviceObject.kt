/*
 * Wraps an array of IntervalLoggingStepCount entries as an array device object with a fixed id,
 * and a selector that spans the whole array starting at the given offset. Equality and hashing
 * compare the array element by element, plus the id, because a data class would otherwise compare
 * array references. The offset plays no part in equality.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
public data class IntervalLoggingStepCountTableDeviceObject(override val content: Array<IntervalLoggingStepCount>, private val offset: Int = 0) : ArrayDeviceObject<IntervalLoggingStepCount> {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != javaClass) return false

        other as IntervalLoggingStepCountTableDeviceObject

        if (!content.contentEquals(other.content)) return false
        if (id != other.id) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * Computed once at construction: 3 entries with offset 5 give count 3 and offset 5.
     */
    public override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)

    public override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_STEP_COUNT_TABLE
}

/*
 * Wraps an array of walking-distance entries as a device object with a fixed table id. Its element
 * selector comes from the array length and a start offset. Equality, hashing and text output are
 * written by hand so that the array is compared, hashed and printed by its contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingWalkingDistanceTableDeviceObject(public override val content:
        Array<IntervalLoggingWalkingDistance>,
        private val offset: Int = 0) : ArrayDeviceObject<IntervalLoggingWalkingDistance> {

    /**
     * With four entries and offset 10, the selector covers count 4 starting at offset 10.
     */
    public override val selector: ElementSelector = ElementSelector(
        count = content.size,
        offset = offset
    )

    public override val id: DeviceObjectId = DeviceObjectId.INTERVAL_LOGGING_WALKING_DISTANCE_TABLE

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as IntervalLoggingWalkingDistanceTableDeviceObject
        // Offset is not compared, so two objects with equal entries but different offsets are
        // equal; hashCode leaves it out to match.
        if (!content.contentEquals(other.content)) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    public override fun toString(): String {
        return "IntervalLoggingWalkingDistanceTableDeviceObject(content=${content.contentToString()}, " +
                "offset=$offset)"
    }
}

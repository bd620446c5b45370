/*
 * Wraps an array of IntervalLoggingAmbientClassification entries as a serializable array device
 * object with a fixed table id, and compares instances by array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

@Serializable
data class IntervalLoggingAmbientClassificationTableDeviceObject(override val content: Array<IntervalLoggingAmbientClassification>, private val offset: Int = 0) : ArrayDeviceObject<IntervalLoggingAmbientClassification> {
    /**
     * Derived once from content: three entries with offset 5 give count 3, offset 5.
     */
    override val selector: ElementSelector = ElementSelector(count = content.size, offset = offset)
    override val id = DeviceObjectId.INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE

    /**
     * The data-class equals would compare arrays by reference, so this uses contentEquals; offset
     * is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IntervalLoggingAmbientClassificationTableDeviceObject
        if (!content.contentEquals(other.content)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Matches equals by hashing only content and id.
        return content.contentHashCode() * 31 + id.hashCode()
    }

}

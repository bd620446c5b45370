/*
 * Wraps an array of AbsoluteStrength values as the device object with id
 * FEEDBACK_CANCELLER_STRENGTH_TABLE, and builds its element selector from the array length and a
 * starting offset.
 */
package com.galvemex.communicationtypes.generated

/**
 * Feedback canceller strength table device object.
 */
@kotlinx.serialization.Serializable
public data class FeedbackCancellerStrengthTableDeviceObject constructor(
    override val content: Array<AbsoluteStrength>,
    private val offset: Int = 0,
) : com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject<AbsoluteStrength> {
    /**
     * Count comes from the content length: for example, 4 values with offset 2 give count 4 and
     * offset 2.
     */
    override val selector: com.galvemex.communicationtypes.deviceobject.ElementSelector = com.galvemex.communicationtypes.deviceobject.ElementSelector(count = content.size, offset = offset)

    override val id: DeviceObjectId = DeviceObjectId.FEEDBACK_CANCELLER_STRENGTH_TABLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as FeedbackCancellerStrengthTableDeviceObject
        // Content is compared element by element, together with the id. Offset is not part of this
        // comparison, which matches hashCode.
        return content.contentEquals(other.content) && id == other.id
    }

    override fun hashCode(): Int {
        return content.contentHashCode() * 31 + id.hashCode()
    }
}

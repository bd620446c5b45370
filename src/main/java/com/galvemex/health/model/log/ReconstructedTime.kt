/*
 * Models a reconstructed time span as an optional start instant, a required end instant and an
 * accuracy flag. Outside code reads Date views through minStart and maxEnd. Internal code works
 * with Instant directly. The companion factories set the accuracy: an exact point uses one instant
 * for both bounds, while an approximate interval may lack a start. The update methods return new
 * instances that keep the accuracy. Equality and hashing cover all three fields.
 */
package com.galvemex.health.model.log

import com.galvemex.health.utils.getDate
import com.galvemex.health.utils.getInstant
import java.time.Instant
import java.util.Date

class ReconstructedTime(internal val start: Instant?, internal val end: Instant, val accuracy: Accuracy){
    enum class Accuracy {
        /** The [minStart] is precisely the start point of the interval. The [maxEnd] is precisely the end point of the interval. */
        EXACT,

        /** The interval bounds are approximate; the [minStart] may be unknown. */
        APPROXIMATE
    }

    val minStart: Date?
        get() = start?.getDate()

    val maxEnd: Date
        get() = end.getDate()

    companion object {
        // A null start stays null. The caller chooses the accuracy, and it is not checked against
        // the bounds.
        fun create(start: Date?, end: Date, accuracy: Accuracy) = ReconstructedTime(
                start = start?.getInstant(),
                end = end.getInstant(),
                accuracy = accuracy)

        // Only the end is known, so the result is approximate with a null start.
        fun create(end: Date) = createApproximateInterval(end.getInstant())

        internal fun createExactPoint(point: Instant) = ReconstructedTime(start = point, end =  point, accuracy = Accuracy.EXACT)

        internal fun createExactInterval(start: Instant, end: Instant)  = ReconstructedTime(start = start, end = end, accuracy = Accuracy.EXACT)

        internal fun createApproximateInterval(end: Instant) = ReconstructedTime(start=null, end=end, accuracy = Accuracy.APPROXIMATE)

        internal fun createApproximateInterval(start: Instant, end: Instant) = ReconstructedTime(start=start, end=end, accuracy = Accuracy.APPROXIMATE)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ReconstructedTime

        if (start != other.start) return false
        if (end != other.end) return false
        if (accuracy != other.accuracy) return false

        return true
    }

    override fun hashCode(): Int {
        // A null start hashes to 0, which matches equals treating two null starts as equal.
        var result = start?.hashCode() ?: 0
        result = 31 * result + end.hashCode()
        result = 31 * result + accuracy.hashCode()
        return result
    }

    /**
     * startUpdate receives the start even when it is null and may return null. The accuracy is
     * copied unchanged, whatever the new bounds are.
     */
    internal fun update(startUpdate: (Instant?) -> Instant?, endUpdate: (Instant) -> Instant): ReconstructedTime {
        return ReconstructedTime(start= startUpdate(start), end=  endUpdate(end), accuracy = accuracy)
    }

    internal fun updateEndTime(update: (Instant) -> Instant): ReconstructedTime {
        return ReconstructedTime(start= start, end = update(end), accuracy = accuracy)
    }

    override fun toString(): String {
        return "ReconstructedTime(start=$start, end=$end, accuracy=$accuracy)"
    }


}

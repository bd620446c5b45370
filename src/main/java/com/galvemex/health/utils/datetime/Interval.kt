package com.galvemex.health.utils.datetime

import com.galvemex.health.utils.max
import java.time.DateTimeException
import java.time.Duration
import java.time.Instant

/**
 * Similar to an [ClosedRange], but containing [Instant]-s instead of integers etc.
 *
 * Start is inclusive, end is exclusive.
 */
data class Interval(val start: Instant, val end: Instant) {

    /** true if the given [other] interval is connected to this range (i.e. adjacent or overlapping). */
    fun isConnected(other: Interval): Boolean {
        // Closed comparison, so intervals that only touch (one's end equals the other's start)
        // count as connected.
        return this == other || start <= other.end && other.start <= end
    }

    fun contains(other: Interval): Boolean {
        return other.start >= start && other.end <= end
    }

    fun overlaps(other: Interval): Boolean {
        // Strict comparison, so touching intervals do not overlap; the equality check keeps two
        // identical zero-length intervals overlapping.
        return other == this || start < other.end && other.start < end
    }

    fun intersection(other: Interval): Interval {
        return this.intersectionOrNull(other)
           ?: throw DateTimeException("Intervals do not connect: $this and $other")
    }

    /**
     * Returns null only when the intervals are not connected; touching intervals yield a
     * zero-length interval at the shared instant.
     */
    internal fun intersectionOrNull(other: Interval): Interval? {
        if (!isConnected(other)) {
            return null
        }

        // Signs of compareTo: a value >= 0 means this starts at or after the other, and <= 0 means
        // this ends at or before it.
        val (thisStartAfterOther, thisEndBeforeOther) = listOf(
            start.compareTo(other.start),
            end.compareTo(other.end),
        )

        // complete overlap
        if (thisStartAfterOther >= 0 && thisEndBeforeOther <= 0) {
            return this
        } else if (thisStartAfterOther <= 0 && thisEndBeforeOther >= 0) {
            return other
        }

        // partial overlap: later start and earlier end of both intervals
        val newStartInclusive = if (thisStartAfterOther >= 0) start else other.start
        // Example: [1,5) and [3,8) give start 3 and end 5, so the result is [3,5).
        val newEndExclusive = if (thisEndBeforeOther <= 0) end else other.end
        return of(newStartInclusive, newEndExclusive)
    }

    /**
     * Removes excludeIntervals from THIS interval. Only returns non-empty intervals.
     *
     * @param excludeIntervals
     */
    internal fun split(excludeIntervals: List<Interval>): List<Interval> {
        return if (excludeIntervals.isEmpty()) {
            // doesn't have to be a new collection, since it isn't modifiable from the outside
            listOf(this)
        } else if (this.start == this.end) {
            // empty intervals... check if any of the exclusions includes this
            if (excludeIntervals.any { it.contains(this) }) {
                emptyList()
            } else {
                listOf(this)
            }
        } else {
            // Touching exclusions come through as zero-length intersections; they add no remaining
            // piece but still move the cursor.
            val intersectingIntervals = excludeIntervals
                .mapNotNull { it.intersectionOrNull(this) }
                .sortedBy { it.start }

            val remainingSubIntervals = mutableListOf<Interval>()
            var remainingSubSegmentStart = start

            for (excludeInterval in intersectingIntervals) {
                // Sorting by start lets one forward cursor find every gap. Example: this [0,10)
                // with exclusions [2,4) and [6,7) gives [0,2), [4,6) and [7,10).
                if (excludeInterval.start > remainingSubSegmentStart) {
                    // ends before this one starts -> add to remaining segments
                    remainingSubIntervals.add(
                        of(
                            remainingSubSegmentStart,
                            excludeInterval.start,
                        ),
                    )
                }
                // max keeps the cursor from moving back when a nested exclusion ends before one
                // that was seen earlier.
                remainingSubSegmentStart = max(remainingSubSegmentStart, excludeInterval.end)
            }

            // Adds the tail after the last exclusion. Without this check, an exclusion reaching
            // the end would leave an empty [end,end) piece.
            if (remainingSubSegmentStart < end) {
                remainingSubIntervals.add(
                    of(
                        remainingSubSegmentStart,
                        end,
                    ),
                )
            }

            remainingSubIntervals
        }
    }

    fun toDuration(): Duration = Duration.between(start, end)

    companion object {
        fun of(startInclusive: Instant, endExclusive: Instant) =
            Interval(startInclusive, endExclusive)
    }
}

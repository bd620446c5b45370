package com.galvemex.nativemonitoring.common.internal.extensions

import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.ClosedRange

/**
 * Returns `true` if ranges overlap.
 */
internal fun ClosedRange<Int>.overlaps(other: ClosedRange<Int>): Boolean {
    // Both ends are inclusive, so ranges that share a single endpoint count as overlapping.
    return start <= other.endInclusive && other.start <= endInclusive
}

/**
 * Returns the intersection of two intersecting ranges.
 */
internal fun ClosedRange<Int>.intersection(other: ClosedRange<Int>): ClosedRange<Int>? {
    return if (!overlaps(other)) {
        null
    } else {
        // Only reached when the ranges overlap, so start is never past endInclusive.
        val start = max(start, other.start)
        val endInclusive = min(endInclusive, other.endInclusive)
        start..endInclusive
    }
}

/**
 * Limits a range to a specified start index (inclusive) with a specific length.
 */
internal fun ClosedRange<Int>.intersection(start: Int? = null, count: Int? = null): ClosedRange<Int>? {
    val startIndex = start ?: this.start
    // The range is count items long from startIndex, for example start 5 and count 3 give 5..7; a
    // count of zero or less makes it empty.
    val endIndex = if (count != null) startIndex + count.toInt() - 1 else this.endInclusive
    // An empty request yields null rather than an inverted range.
    return if (startIndex > endIndex) null else intersection(startIndex..endIndex)
}

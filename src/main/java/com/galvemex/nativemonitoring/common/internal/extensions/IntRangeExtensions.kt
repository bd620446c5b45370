/*
 * Splits ranges of sequence numbers into requests for array device objects. strideSequenceNumbers
 * clamps the range to start and count, then cuts it into chunks of strideCount numbers. The
 * rolling conversion maps sequence numbers onto slots of a circular array.
 */
package com.galvemex.nativemonitoring.common.internal.extensions

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.services.analytics.internal.ArrayDeviceObjectRequest
import kotlin.math.min
import kotlin.ranges.IntRange

/**
 * Creates an [ArrayDeviceObjectRequest] covering this range.
 */
internal fun IntRange.toArrayDeviceObjectRequest(objectId: DeviceObjectId): ArrayDeviceObjectRequest {
    return ArrayDeviceObjectRequest(objectId, first, count())
}

/**
 * Strides a range of sequence numbers.
 */
internal fun IntRange.strideSequenceNumbers(start: Int? = null, count: Int? = null, strideCount: Int): List<IntRange> {
    return intersection(start, count)?.let { clampedRange ->
        val clampedIntRange = clampedRange.start..clampedRange.endInclusive
        clampedIntRange.step(strideCount).map { strideIndex ->
            val strideLength = strideCount
            // strideCount must be positive, or step throws. For example, 10..24 with a stride of
            // 10 gives 10..19 and 20..24; the last chunk is cut at the end of the range.
            val endIndex = min(strideIndex + strideLength - 1, clampedIntRange.last)
            IntRange(strideIndex, endIndex)
        }
    } ?: emptyList()
}

/**
 * Converts an [IntRange] of sequence numbers to rolling array indexes.
 */
internal fun IntRange.convertSequenceNumbersToRollingArrayIndexes(
    arrayCount: Int
): List<IntRange> {
    val rollingSequenceIndexes = mutableListOf<IntRange>()
    // An arrayCount of zero throws ArithmeticException here.
    val startIndex = first % arrayCount
    val endIndex = last % arrayCount

    // A wrapped range is split in two: 8..12 with arrayCount 10 gives slots 8 and 2, so 8..9 and
    // 0..2.
    if (endIndex >= startIndex) {
        rollingSequenceIndexes.add(startIndex..endIndex)
    } else {
        val crossingArrayStartIndex = 0
        rollingSequenceIndexes.add(startIndex..arrayCount - 1)
        rollingSequenceIndexes.add(crossingArrayStartIndex..endIndex)
    }

    return rollingSequenceIndexes
}

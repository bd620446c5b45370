package com.galvemex.health.time

import java.time.Instant

/**
 * Wrapper data class to report boot cycles with all necessary information to reconstruct the boot
 * cycle time stamps. Boot cycle identifiers and their durations can be used to derive the start times
 * for each boot cycle.
 * @param id a unique identifier for each boot cycle
 * @param chargingTime the time (s) the boot cycle was being charged
 * @param dischargingTime the time (s) the boot cycle was discharging
 */
sealed interface BootCycleCandidate {
    /**
     * Boot cycle ids are expected to be unique; the reconstructor keys its maps by id, so a
     * duplicate id makes one entry replace another.
     */
    val id: Long
    val chargingTime: Int
    val dischargingTime: Int

    /**
     * The approximate start time for this boot cycle is derived from the boot cycle durations. The other
     * boot cycles that provide an exact start time are needed to determine where this boot cycle start time is
     * located within its range.
     */
    data class Approximate(
        override val id: Long,
        override val chargingTime: Int,
        override val dischargingTime: Int
    ) : BootCycleCandidate

    /**
     * The exact start time for this boot cycle is known.
     */
    data class Exact(
        override val id: Long,
        override val chargingTime: Int,
        override val dischargingTime: Int,
        val startTime: Instant
    ) : BootCycleCandidate

    /**
     * Total length in seconds. For example, charging 120 plus discharging 3480 gives 3600. The Int
     * sum can overflow for very large values.
     */
    val duration: Int
        get() = chargingTime + dischargingTime
}

/**
 * Filters all [BootCycleCandidate]s with Id in [id].
 */
fun List<BootCycleCandidate>.filterBy(vararg id: Long?): FilterResult<List<BootCycleCandidate>> {
    val passed: MutableList<BootCycleCandidate> = mutableListOf()
    val rejected: MutableList<BootCycleCandidate> = mutableListOf()

    forEach { candidate ->
        if (id.contains(candidate.id)) {
            // An id matches only when a vararg entry equals it. A null entry never matches,
            // because candidate ids are non-null Longs.
            passed += candidate
        } else {
            rejected += candidate
        }
    }
    // Note the argument order: rejected candidates go in filtered and matching ones go in
    // remaining.
    return FilterResult(rejected, passed)
}

/**
 * Filter list of boot cycle candidates for all boot cycles before [cutOff] candidate id.
 * If [cutOff] id is not included, then [this] is returned as is in the first list of [FilterResult] with the second list being
 * empty.
 * @return a [FilterResult] whose filtered list starts at the [cutOff] candidate. The candidates before it remain.
 */
fun List<BootCycleCandidate>.filterBefore(cutOff: Long?): FilterResult<List<BootCycleCandidate>> {
    // This is -1 when cutOff is null or not present.
    val cutoffIndex = indexOfFirst { it.id == cutOff }

    return when {
        // An index of 0 also takes the else branch, since nothing lies before the cut-off.
        cutOff != null && cutoffIndex > 0 -> {
            // Both lists are subList views backed by this list, not copies.
            FilterResult(filtered = subList(cutoffIndex, size), remaining = subList(0, cutoffIndex))
        }
        else -> {
            FilterResult(filtered = this, remaining = emptyList())
        }
    }
}

/**
 * Filters [this] of [BootCycleCandidate]s that are prior to the first [BootCycleCandidate.Exact] candidate to be found.
 *
 * @return a list of [BootCycleCandidate]s that are starting from the first found [BootCycleCandidate.Exact] item.
 * If not found, returns an empty list.
 */
fun List<BootCycleCandidate>.filterPriorToFirstExactBootCycleCandidate(): FilterResult<List<BootCycleCandidate>> {
    // Identify a reference point for the time cycles - first that we can take as absolutely accurate.
    val exactStartIndex = indexOfFirst { it is BootCycleCandidate.Exact }

    // Both results are subList views, so the filtered list starts with the Exact candidate itself.
    return when (exactStartIndex) {
        -1 -> {
            // None of the candidates have the exact time, so all of them remain
            FilterResult(filtered = emptyList(), remaining = this)
        }
        else -> FilterResult(filtered = subList(exactStartIndex, lastIndex + 1), remaining = subList(0, exactStartIndex))
    }
}

/**
 * Retrieve the ranges between two exact candidates, inclusive.
 * Used to retrieve the index ranges that must be processed to reconstruct their approximate start times.
 */
fun List<BootCycleCandidate>.getRangesWithApproximateCandidates(): List<IntRange> {
    // These are the positions of the Exact candidates, in ascending order.
    val exactIndexes = mapIndexedNotNull { index, candidate ->
        index.takeIf { candidate is BootCycleCandidate.Exact }
    }
    val approximateCandidatesRanges = mutableListOf<IntRange>()
    // Starting at 0 lets a leading run of approximates form the range 0..firstExact. That range
    // has no lower exact bound.
    var previousExactIndex = 0
    exactIndexes.forEachIndexed { index, exactIndex ->
        if ((index == 0 && exactIndex != 0) || (exactIndex - previousExactIndex > 1)) {
            approximateCandidatesRanges += (previousExactIndex..exactIndex)
        }
        previousExactIndex = exactIndex
    }

    // For [A, A, E, E, A, E], this returns [0..2, 3..5].
    return approximateCandidatesRanges
}

/*
 * Computes basal metabolic energy over a time range from a history of dated health profiles, and
 * finds the spans when a non-null profile was in force. The total walks backward from the range
 * end in segments bounded by profile creation times. Each segment is clipped at the current
 * instant, loses the seconds when sync was disabled, and adds its daily rate scaled by its length.
 */
package com.galvemex.health.utils

import com.galvemex.health.component.exception.HealthException
import com.galvemex.health.logger.logD
import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.profile.bmrOn
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import kotlin.math.roundToInt

private const val TAG = "HealthProfileUtils"

internal object HealthProfileUtils {

    /**
     * Scales a per-day rate to a number of seconds: a rate of 1728 over 3600 seconds gives 1728 /
     * 86400 * 3600 = 72, rounded to the nearest Int.
     */
    fun calculateBmrPerDuration(bmr: Int, duration: Long): Int =
        (bmr / 86400.0 * duration).roundToInt()

    fun calculateTotalBmrInInterval(
        interval: Interval,
        profileHistory: List<DatedHealthProfile>,
        syncDisabledIntervals: List<Interval>,
        now: Instant = Instant.now(),
    ): Int {
        logD(TAG, "calculateTotalBmrInInterval: $interval")

        var result = 0
        var currentEnd = interval.end

        while (currentEnd > interval.start) {
            // Takes the first profile, in list order, created before the segment end; with none,
            // the segment runs to the range start and adds 0.
            val profile = profileHistory.firstOrNull { it.createdAt < currentEnd }
            val currentStart = profile?.let { max(it.createdAt, interval.start) } ?: interval.start

            // Only count the time up to now; anything after it is cut off
            if (currentStart > now || now < currentEnd) {
                // When the segment reaches past now, its end is pulled back to now and the same
                // step is recomputed with the clipped end.
                currentEnd = now
                continue
            }

            val breakdownInterval = Interval.of(currentStart, currentEnd)

            // Sums the seconds of the segment covered by each overlapping sync-disabled interval,
            // so intervals that overlap each other are each counted.
            val totalDurationDisabled = syncDisabledIntervals
                .filter { it.overlaps(breakdownInterval) }
                .sumOf { it.intersection(breakdownInterval).toDuration().seconds }

            val duration = breakdownInterval.toDuration().seconds - totalDurationDisabled

            // A negative remainder means the disabled seconds exceeded the segment length; it
            // throws instead of adding negative energy.
            if (duration < 0) {
                throw HealthException("Duration calculation of breakdown interval during the enabled data synchronisation time, reported negative value")
            }

            val bmr = profile?.profile?.bmrOn(currentEnd) ?: 0
            val bmrPerDuration = calculateBmrPerDuration(bmr, duration)

            logD(TAG, "i = $currentStart - $currentEnd, b = $bmr, d = $duration")

            result += bmrPerDuration

            // The next segment ends where this one began, so segments never overlap and the loop
            // stops at the range start.
            currentEnd = currentStart
        }

        return result
    }

    fun createHealthProfileIntervals(
        profileHistory: List<DatedHealthProfile>,
        requestInterval: Interval,
    ): List<Interval> {
        val intervals = mutableListOf<Interval>()
        var startOfCurrentIntervalOutNull: Instant? = null
        // Scans records oldest first: a non-null profile opens a span, starting no earlier than
        // the request start, unless one is already open; a null record closes the open span at its
        // creation time.
        val sortedProfileHistory = profileHistory.sortedBy { it.createdAt }
        for ((profileOut, createdAtOut) in sortedProfileHistory) {
            if (profileOut != null) {
                if (startOfCurrentIntervalOutNull == null) {
                    startOfCurrentIntervalOutNull = max(createdAtOut, requestInterval.start)
                }
            } else {
                val startOfCurrentInterval = startOfCurrentIntervalOutNull
                if (startOfCurrentInterval != null) {
                    val endOfCurrentInterval = createdAtOut
                    // end of current interval is when the 'null' profile record was created
                    if (endOfCurrentInterval > startOfCurrentInterval) {
                        // A span that would end at or before its start is dropped, but the open
                        // start is still reset.
                        val currentInterval = Interval.of(startOfCurrentInterval, endOfCurrentInterval)
                        intervals.add(currentInterval)
                    }
                    startOfCurrentIntervalOutNull = null
                }
            }
        }

        startOfCurrentIntervalOutNull?.let { startOfCurrentIntervalNotNull ->
            val endOfCurrentInterval = requestInterval.end
            // an interval still open at the end is closed at the end of the request interval
            val currentInterval = Interval.of(startOfCurrentIntervalNotNull, endOfCurrentInterval)
            intervals.add(currentInterval)
        }

        return intervals
    }
}

/*
 * Turns a time-keyed record of sync enabled and disabled states into the intervals during which
 * sync was off, for a request that ends at a given instant. The top-level function does the work.
 * The extension only passes its receiver and end instant through.
 */
package com.galvemex.health.utils

import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.isDisabled
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant

/**
 * Folds state changes in map iteration order into disabled spans, so the map must iterate by time.
 */
internal fun createSyncDisabledIntervals(
    syncEnabledStates: Map<Instant, SyncEnabledState>,
    requestEnd: Instant,
): List<Interval> {
    // Start of the disabled run that is open now; null means no run is open.
    var startOfCurrentIntervalOutNull: Instant? = null

    val intervals = mutableListOf<Interval>()

    // For example, disabled at 1, disabled at 2, enabled at 3 and disabled at 5, with requestEnd
    // 9, give [1, 3] and [5, 9].
    syncEnabledStates.forEach { (syncEnabledStatedAt, syncEnabledState) ->
        if (syncEnabledState.isDisabled()) {
            if (startOfCurrentIntervalOutNull == null) {
                // Repeated disabled states keep the earliest start of the run.
                startOfCurrentIntervalOutNull = syncEnabledStatedAt
            }
        } else {
            // Copied into a val because Kotlin cannot smart-cast a var that the lambda captures.
            val startOfCurrentInterval = startOfCurrentIntervalOutNull
            if (startOfCurrentInterval != null) {
                // An enabled state with no open span is ignored.
                val endOfCurrentInterval = syncEnabledStatedAt
                // end of current interval is when the next non-disabled state was recorded
                val currentInterval = Interval.of(startOfCurrentInterval, endOfCurrentInterval)
                intervals.add(currentInterval)
                startOfCurrentIntervalOutNull = null
            }
        }
    }
    // end of current interval is the end of request interval
    startOfCurrentIntervalOutNull?.let { intervals.add(Interval(it, requestEnd)) }

    // Empty when no state in the map is disabled.
    return intervals
}

/**
 * The receiver form the statistics services call: [now] closes a span still open at the end.
 */
@JvmName("createSyncDisabledIntervalsUntil")
internal fun Map<Instant, SyncEnabledState>.createSyncDisabledIntervals(now: Instant): List<Interval> =
    createSyncDisabledIntervals(this, now)

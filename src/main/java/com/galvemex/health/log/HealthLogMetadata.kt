package com.galvemex.health.log

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval

/**
 * Represents the metadata of the synchronization status for a specific metric type over a given date interval.
 *
 * @property metric The [MetricType] for which this metadata is provided.
 * @property interval The [DateInterval] for which synchronization status is being checked.
 * @property syncedDateIntervals The list of [DateInterval] covered by synchronized health logs. This list contains
 * the intervals that have already been synchronized. It can be empty if no synchronization has occurred, or it may
 * contain multiple intervals if synchronization has occurred in several non-contiguous segments within the specified
 * [interval].
 */
data class HealthLogMetadata(
    val metric: MetricType,
    val interval: DateInterval,
    val syncedDateIntervals: List<DateInterval>
) {
    /**
     * COMPLETE means one synced interval covers the whole interval; several pieces that only cover
     * it together still count as PARTIAL.
     */
    enum class SyncStatus { COMPLETE, PARTIAL, NONE }

    val syncStatus
        get() = when {
            syncedDateIntervals.isEmpty() -> SyncStatus.NONE
            // The check runs against the inner interval of each DateInterval, so the result
            // depends on how DateInterval maps onto it.
            syncedDateIntervals.containsInterval(interval) -> SyncStatus.COMPLETE
            else -> SyncStatus.PARTIAL
        }

    private fun List<DateInterval>.containsInterval(interval: DateInterval): Boolean {
        return any { it.interval.contains(interval.interval) }
    }
}

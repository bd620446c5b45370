package com.galvemex.health.log

import com.galvemex.health.MetricType
import com.galvemex.health.model.HealthLogCacheState
import com.galvemex.health.model.Source
import com.galvemex.health.model.combined
import com.galvemex.health.storage.repository.HealthLogCacheStateRepository
import com.galvemex.health.utils.datetime.Interval
import com.galvemex.health.utils.toDateInterval

/**
 * Keeps the cache states in the repository: records which intervals of a metric are already cached
 * per device serial, type and source, and reports which parts of a requested interval are covered.
 */
internal class HealthLogCacheStateManager(
    private val healthLogCacheStateRepository: HealthLogCacheStateRepository,
) {
    /**
     * Stores a new cache state.
     *
     * @param healthLogCacheState The cache state to be stored.
     */
    suspend fun addHealthLogCacheState(healthLogCacheState: HealthLogCacheState) {
        // Only states matching the new state's serial, type, interval and source count as current;
        // all others are left untouched.
        var currentStates: List<HealthLogCacheState> = healthLogCacheStateRepository.getHealthLogCacheStates(
            deviceSerial = healthLogCacheState.deviceSerial,
            type = healthLogCacheState.type,
            interval = healthLogCacheState.interval,
            source = healthLogCacheState.source,
        )

        // With nothing matching, the new state is stored as it is, without any merging.
        if (currentStates.isEmpty()) {
            healthLogCacheStateRepository.addHealthLogCacheState(healthLogCacheState)
        } else {
            // Device states are stretched to the new end; states from other sources are merged
            // with the new one.
            when (healthLogCacheState.source) {
                Source.DEVICE -> storeCacheStateForDeviceSource(healthLogCacheState, currentStates)
                else -> storeCacheStateForExternalSource(healthLogCacheState, currentStates)
            }
        }
    }

    /**
     * Checks the extent to which the current cache state fulfills the requested period.
     *
     * @param type The health log type (e.g., wear, activity goal).
     * @param interval The date interval for which to check.
     *
     * @return A [HealthLogMetadata] object representing whether the provided metric was already cached and, if yes, for which periods.
     */
    suspend fun checkHealthLogCacheState(type: MetricType, interval: Interval): HealthLogMetadata {
        // This query filters by type and interval only, so states of every device and source count
        // as coverage.
        val currentStates = healthLogCacheStateRepository.getHealthLogCacheStates(type, interval)

        val missingParts = mutableListOf<Interval>()

        // One state that covers the whole request makes the whole request the single covered part.
        if (currentStates.any { it.interval.contains(interval) }) {
            missingParts.add(interval)
        } else if (currentStates.isNotEmpty()) {
            val combinedStates = currentStates.combined()

            // We calculate the synced parts by checking the start and end of the requested period against the combinedStates
            val combinedIntervals = combinedStates.map { it.interval }.toMutableList()

            // The cache state doesn't guarantee to cover from exactly the requested start up to the requested end.
            // So we use max(state.start, requested.start) and min(state.end, requested.end) to calculate the synced parts.
            // The intervals in the middle of the cache states are kept as they are.

            val firstOverlap = combinedIntervals.removeFirstOrNull()
                ?.let { cacheInterval -> cacheInterval.copy(start = maxOf(cacheInterval.start, interval.start), end = minOf(cacheInterval.end, interval.end)) }

            // Only the end is clamped here, because the start of the last interval already lies
            // inside the request. With a request of 1–10 and combined intervals 0–3, 5–7 and 9–12,
            // the result is 1–3, 5–7 and 9–10. With a single combined interval, it is taken as the
            // first one, clamped on both sides, and this value is null.
            val lastOverlap = combinedIntervals.removeLastOrNull()
                ?.let { cacheInterval -> cacheInterval.copy(end = minOf(cacheInterval.end, interval.end)) }

            // Adding first, then the middle, then the last keeps the order of combinedIntervals.
            firstOverlap?.let { missingParts.add(it) }

            missingParts.addAll(combinedIntervals)

            lastOverlap?.let { missingParts.add(lastOverlap) }
        }

        // missingParts holds the covered parts and becomes syncedDateIntervals; it is empty when
        // no state was found.
        return HealthLogMetadata(
            type,
            interval.toDateInterval(),
            missingParts.map { it.toDateInterval() },
        )
    }

    /**
     * Stores a new cache state of the device source.
     *
     * Each overlapping saved cache state is extended up to the end of the new cache state.
     *
     * @param cacheState The new cache state to be stored.
     * @param currentStates The overlapping persisted cache states which need to be removed and replaced by their extended versions.
     */
    private suspend fun storeCacheStateForDeviceSource(cacheState: HealthLogCacheState, currentStates: List<HealthLogCacheState>) {
        // Create a new cache state for each current one, covering the timeframe between its start and the end of the new cache state.
        // The other properties (device serial, source, type) of each current cache state are kept.
        val combinedCacheStates = currentStates.map { element ->
            HealthLogCacheState.create(
                element.deviceSerial,
                element.source,
                element.type,
                Interval(start = element.interval.start, end = cacheState.interval.end)
            )
        }

        // Replace the current cache states with the extended ones
        this.healthLogCacheStateRepository.removeHealthLogCacheStateByIds(currentStates.map { it.id })
        // The old states are removed before the extended ones are added; if the add fails, the
        // covered range is lost until it is stored again.
        this.healthLogCacheStateRepository.addHealthLogCacheStates(combinedCacheStates)
    }

    /**
     * Stores a new cache state of a source that's not [Source.DEVICE].
     *
     * It will be combined with all the overlapping saved cache states; only the cache states that changed
     * are stored or removed.
     *
     * @param cacheState The new cache state to be stored.
     * @param currentStates The overlapping persisted cache states which need to be combined together with the new cache state.
     */
    private suspend fun storeCacheStateForExternalSource(cacheState: HealthLogCacheState, currentStates: List<HealthLogCacheState>) {
        // Combine the new cache state with the current cache states
        val combinedStates = (currentStates + cacheState).combined()

        // Calculate the deleted diff
        val deletedStates = currentStates - combinedStates

        // Calculate which cache states to be stored
        val savedStates = (combinedStates - currentStates)

        // Update database
        this.healthLogCacheStateRepository.addHealthLogCacheStates(savedStates)
        // List subtraction compares by equality, so states that are unchanged by combining appear
        // in neither diff and keep their ids.
        this.healthLogCacheStateRepository.removeHealthLogCacheStateByIds(deletedStates.map { it.id })
    }
}

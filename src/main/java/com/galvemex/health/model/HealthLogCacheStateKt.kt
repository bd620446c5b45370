package com.galvemex.health.model

/**
 * Sorts the states by its start time, then groups them if they have the same metric type, source and
 * device by keeping the minimum start time and the maximum end time.
 */
fun List<HealthLogCacheState>.combined(): List<HealthLogCacheState> {
    // Holds merged states; only the last element is ever merged into, so the input must be sorted.
    val combinedStates = mutableListOf<HealthLogCacheState>()

    // Sorting by start lets one pass merge neighbours. States of another device, type or source
    // between two matching ones keep them apart.
    sortedBy { it.interval.start }.forEach { sortedState ->
        val lastIndex = combinedStates.lastOrNull()
        if (lastIndex == null) {
            combinedStates.add(sortedState)
        } else {
            if (lastIndex.canBeCombined(sortedState)) {
                combinedStates[combinedStates.lastIndex] = lastIndex.combine(sortedState)
            } else {
                combinedStates.add(sortedState)
            }
        }
    }

    return combinedStates
}

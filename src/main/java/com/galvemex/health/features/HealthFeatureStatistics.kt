/*
 * Lists the five metrics available as statistics; asSet builds a new set of all of them.
 */
package com.galvemex.health.features

enum class HealthFeatureStatistics {
    USAGE_TIME,
    STEP_COUNT,
    HEART_RATE,
    ENERGY,
    DISTANCE;

    companion object {
        val asSet: Set<HealthFeatureStatistics>
            get() = values().toSet()
    }
}

/*
 * Lists the metrics available as logged features; asSet builds a new set of all constants on each
 * access.
 */
package com.galvemex.health.features

enum class HealthFeatureLog {
    HEART_RATE,
    STEP_COUNT,
    DISTANCE,
    STREAMING_TIME,
    AMBIENT_TIME,
    ACTIVITY_LEVEL_TIME,
    USAGE_TIME,
    ENERGY;

    companion object {
        val asSet: Set<HealthFeatureLog>
            get() = values().toSet()
    }
}

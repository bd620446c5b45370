/*
 * Lists the features a health device can report and maps the metric-logging ones to MetricType;
 * the companion gives all entries and the six entries that have no metric mapping.
 */
package com.galvemex.health.features.internal

import com.galvemex.health.MetricType

/**
 * Health feature checks, e.g. health availability
 */
internal enum class HealthFeature {
    CHARGING_PERIODS,
    USAGE_PERIODS,
    USAGE_PERIODS_BOOT_TIME,
    USAGE_PERIODS_DOUBLE_TAP_STATS,
    USAGE_PERIODS_EXERCISE_MINUTES,
    INTERVAL_LOGGING,
    INTERVAL_LOGGING_STEP_COUNT,
    INTERVAL_LOGGING_DISTANCE,
    INTERVAL_LOGGING_STREAMING_TIME,
    INTERVAL_LOGGING_AMBIENT_TIME,
    INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME,
    INTERVAL_LOGGING_ENERGY,
    HEART_RATE_LOGGING,
    TEMPERATURE_LOGGING;

    /**
     * Eight entries map to a metric type; the other six, which are exactly those in
     * serviceFeatures, throw IllegalStateException instead of returning null, so callers must
     * filter those out first.
     */
    fun toMetricType(): MetricType? = when (this) {
        HEART_RATE_LOGGING -> MetricType.HEART_RATE
        INTERVAL_LOGGING_STEP_COUNT -> MetricType.STEP_COUNT
        INTERVAL_LOGGING_DISTANCE -> MetricType.DISTANCE
        INTERVAL_LOGGING_STREAMING_TIME -> MetricType.STREAMING_TIME
        INTERVAL_LOGGING_AMBIENT_TIME -> MetricType.AMBIENT_TIME
        INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME -> MetricType.ACTIVITY_LEVEL_TIME
        INTERVAL_LOGGING_ENERGY -> MetricType.ENERGY
        USAGE_PERIODS -> MetricType.USAGE_TIME
        else -> throw IllegalStateException()
    }

    companion object {
        /**
         * Builds a new set of all entries on each read.
         */
        val asSet: Set<HealthFeature>
            get() = entries.toSet()

        val serviceFeatures: Set<HealthFeature> = setOf(
            CHARGING_PERIODS,
            USAGE_PERIODS_BOOT_TIME,
            INTERVAL_LOGGING,
            USAGE_PERIODS_DOUBLE_TAP_STATS,
            USAGE_PERIODS_EXERCISE_MINUTES,
            TEMPERATURE_LOGGING,
        )
    }
}

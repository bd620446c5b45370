/*
 * Sorts the HealthFeature entries into four groups; getAllGroupFeatures gives each group's
 * members, and toHealthGroupedFeatures intersects a device's feature set with them so work can be
 * picked per group.
 */
package com.galvemex.health.features.internal

/**
 * Groupings of health features
 */
internal enum class HealthFeatureGroup {
    CHARGING_PERIODS,
    USAGE_PERIODS,
    INTERVAL_LOGGING,
    HR_LOGGING;

    /**
     * All features which belong to a specific group. Ensure [HealthFeature] intersections match with the features returned by [getAllGroupFeatures]
     *
     * [HealthFeatureGroup.CHARGING_PERIODS]
     *         [HealthFeature.CHARGING_PERIODS]
     * [HealthFeatureGroup.USAGE_PERIODS]
     *         [HealthFeature.USAGE_PERIODS]
     *         [HealthFeature.USAGE_PERIODS_BOOT_TIME]
     *         [HealthFeature.USAGE_PERIODS_DOUBLE_TAP_STATS]
     *         [HealthFeature.USAGE_PERIODS_EXERCISE_MINUTES]
     * [HealthFeatureGroup.INTERVAL_LOGGING]
     *         [HealthFeature.INTERVAL_LOGGING]
     *         [HealthFeature.INTERVAL_LOGGING_STEP_COUNT]
     *         [HealthFeature.INTERVAL_LOGGING_DISTANCE]
     *         [HealthFeature.INTERVAL_LOGGING_STREAMING_TIME]
     *         [HealthFeature.INTERVAL_LOGGING_AMBIENT_TIME]
     *         [HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME]
     *         [HealthFeature.INTERVAL_LOGGING_ENERGY]
     * [HealthFeatureGroup.HR_LOGGING]
     *         [HealthFeature.HEART_RATE_LOGGING]
     *         [HealthFeature.TEMPERATURE_LOGGING]
     */
    internal fun getAllGroupFeatures(): Set<HealthFeature> {
        // The when has no else, so a new group fails to compile until it gets a branch; the 14
        // features are split 1+4+7+2 with each in exactly one group, so no feature lands in two
        // HealthGroupedFeatures.
        return when (this) {
            CHARGING_PERIODS -> setOf(
                HealthFeature.CHARGING_PERIODS,
            )
            USAGE_PERIODS -> setOf(
                HealthFeature.USAGE_PERIODS,
                HealthFeature.USAGE_PERIODS_BOOT_TIME,
                HealthFeature.USAGE_PERIODS_DOUBLE_TAP_STATS,
                HealthFeature.USAGE_PERIODS_EXERCISE_MINUTES,
            )
            INTERVAL_LOGGING -> setOf(
                HealthFeature.INTERVAL_LOGGING,
                HealthFeature.INTERVAL_LOGGING_STEP_COUNT,
                HealthFeature.INTERVAL_LOGGING_DISTANCE,
                HealthFeature.INTERVAL_LOGGING_STREAMING_TIME,
                HealthFeature.INTERVAL_LOGGING_AMBIENT_TIME,
                HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME,
                HealthFeature.INTERVAL_LOGGING_ENERGY,
            )
            // Holds TEMPERATURE_LOGGING as well as heart rate; e.g. a device set {USAGE_PERIODS,
            // TEMPERATURE_LOGGING} intersects to USAGE_PERIODS with {USAGE_PERIODS} and HR_LOGGING
            // with {TEMPERATURE_LOGGING}, and the other two groups drop out as empty.
            HR_LOGGING -> setOf(
                HealthFeature.HEART_RATE_LOGGING,
                HealthFeature.TEMPERATURE_LOGGING,
            )
        }
    }
}

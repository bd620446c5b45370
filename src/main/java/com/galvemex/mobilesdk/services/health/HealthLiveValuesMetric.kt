package com.galvemex.mobilesdk.services.health

/**
 * Adding an entry breaks exhaustive `when` expressions over this enum.
 */
enum class HealthLiveValuesMetric {
    /**
     * Step count metric.
     */
    STEP_COUNT,

    /**
     * Usage time of the devices.
     */
    USAGE_TIME,

    /**
     * Running or walking distance.
     */
    DISTANCE,

    /**
     * Heart rate of the user.
     */
    HEART_RATE,

    /**
     * Calories burned.
     */
    ENERGY,

    /**
     * Activity time by activity level.
     */
    ACTIVITY_LEVEL_TIME,

    /**
     * Ambient time statistics.
     */
    AMBIENT_TIME_STATISTICS,

    /**
     * Duration of direct streaming.
     */
    STREAMING_TIME
}

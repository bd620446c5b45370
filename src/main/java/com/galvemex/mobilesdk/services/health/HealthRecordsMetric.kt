package com.galvemex.mobilesdk.services.health

/**
 * Different metric types that can be read from health data storage.
 */
public enum class HealthRecordsMetric {
    /**
     * Heart rate metric type.
     */
    HEART_RATE,

    /**
     * Hearing aid user step count metric type.
     */
    STEP_COUNT,

    /**
     * Hearing aid user walked/run distance metric type.
     */
    DISTANCE,

    /**
     * Streaming time metric type.
     */
    STREAMING_TIME,

    /**
     * Time spent in conversation after streaming metric type.
     */
    AMBIENT_TIME,

    /**
     * Percentages the user has been spending in each activity level (0-9)
     */
    ACTIVITY_LEVEL_TIME,

    /**
     * Period of time the device has been in use
     */
    USAGE_TIME,

    /**
     * Contains the total energy burned by the user.
     */
    ENERGY
}

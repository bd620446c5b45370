package com.galvemex.mobilesdk.services.health

/**
 * Getters and observers in HealthLiveValuesProvider use GROUPED when no mode is passed.
 */
enum class HealthDataGroupingMode {
    /**
     * Indicates that the provided data items should present the value of a single metric for a specific period of time, where the period is defined by the available data.
     */
    INDIVIDUAL,

    /**
     * Indicates that the provided data items should group the metric values per activity levels.
     */
    GROUPED,
}

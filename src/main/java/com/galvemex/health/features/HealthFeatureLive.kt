/*
 * Lists the metrics available as live features and maps each one to exactly one MetricType. asSet
 * builds a fresh set of all constants on each access.
 */
package com.galvemex.health.features

import com.galvemex.health.MetricType

enum class HealthFeatureLive {
    USAGE_TIME,
    STEP_COUNT,
    HEART_RATE,
    ENERGY,
    DISTANCE,
    ACTIVITY_LEVEL_TIME,
    AMBIENT_TIME,
    STREAMING_TIME;

    companion object {
        val asSet: Set<HealthFeatureLive>
            get() = values().toSet()
    }

    /**
     * The when is exhaustive, so a new constant will not compile until it has a MetricType here
     * and in the DeviceFeatureSuppressor mapping.
     */
    fun toMetricType(): MetricType {
        return when (this) {
            USAGE_TIME -> MetricType.USAGE_TIME
            STEP_COUNT -> MetricType.STEP_COUNT
            HEART_RATE -> MetricType.HEART_RATE
            ENERGY -> MetricType.ENERGY
            DISTANCE -> MetricType.DISTANCE
            ACTIVITY_LEVEL_TIME -> MetricType.ACTIVITY_LEVEL_TIME
            AMBIENT_TIME -> MetricType.AMBIENT_TIME
            STREAMING_TIME -> MetricType.STREAMING_TIME
        }
    }
}

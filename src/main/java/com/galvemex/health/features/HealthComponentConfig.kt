/*
 * Holds a global list of suppressed metric types and answers suppression queries, both for metrics
 * and for each feature kind. Feature queries convert that list with the extension functions below
 * before checking membership. The list is empty, so every query returns false.
 */
package com.galvemex.health.features

import com.galvemex.health.MetricType
import com.galvemex.health.features.internal.HealthFeature

object HealthComponentConfig {

    private val suppressedMetrics = listOf<MetricType>()

    fun isMetricSuppressed(type: MetricType) = type in suppressedMetrics

    /**
     * The list is converted anew on each call. Adding ENERGY would make INTERVAL_LOGGING_ENERGY,
     * HealthFeatureLive.ENERGY and HealthFeatureLog.ENERGY all report suppressed.
     */
    internal fun isFeatureSuppressed(feature: HealthFeature) = feature in suppressedMetrics.toHealthDeviceFeatures()
    fun isFeatureSuppressed(feature: HealthFeatureLive) = feature in suppressedMetrics.toLiveFeatures()
    fun isFeatureSuppressed(feature: HealthFeatureLog) = feature in suppressedMetrics.toLogFeatures()
}

// Only ENERGY can be suppressed by config; any other metric is rejected
internal fun List<MetricType>.toLiveFeatures(): List<HealthFeatureLive> {
    return map {
        when (it) {
            MetricType.ENERGY -> HealthFeatureLive.ENERGY
            else -> throw IllegalArgumentException()
        }
    }
}

internal fun List<MetricType>.toLogFeatures(): List<HealthFeatureLog> {
    return map {
        when (it) {
            MetricType.ENERGY -> HealthFeatureLog.ENERGY
            else -> throw IllegalArgumentException()
        }
    }
}

internal fun List<MetricType>.toHealthDeviceFeatures(): List<HealthFeature> {
    return map {
        when (it) {
            MetricType.ENERGY -> HealthFeature.INTERVAL_LOGGING_ENERGY
            else -> throw IllegalArgumentException()
        }
    }
}

package com.galvemex.health.features

import com.galvemex.health.MetricType
import com.galvemex.health.features.internal.HealthFeature

object HealthComponentConfig {

    /**
     * Empty, so no metric is suppressed by config; any entry other than ENERGY makes the feature
     * checks below throw.
     */
    private val suppressedMetrics = listOf<MetricType>()

    fun isMetricSuppressed(type: MetricType) = type in suppressedMetrics

    /**
     * The metric list is converted on every call.
     */
    internal fun isFeatureSuppressed(feature: HealthFeature) = feature in suppressedMetrics.toHealthDeviceFeatures()
    fun isFeatureSuppressed(feature: HealthFeatureLive) = feature in suppressedMetrics.toLiveFeatures()
    fun isFeatureSuppressed(feature: HealthFeatureLog) = feature in suppressedMetrics.toLogFeatures()
}

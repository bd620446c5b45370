package com.galvemex.health.features

import com.galvemex.health.features.internal.HealthFeature

/**
 * Check if a given Health Component feature is suppressed or not.
 */
internal interface FeatureSuppressor {

    /**
     * Overloads take the feature as HealthFeature, live or log type; each answers for the given
     * device type.
     */
    fun isFeatureSuppressed(
        deviceType: String,
        feature: HealthFeature,
    ): Boolean

    fun isFeatureSuppressed(
        deviceType: String,
        feature: HealthFeatureLive,
    ): Boolean

    fun isFeatureSuppressed(
        deviceType: String,
        feature: HealthFeatureLog,
    ): Boolean
}

/*
 * Decides whether a health feature is switched off for a device by combining the global
 * HealthComponentConfig check with a per-device-type table. Each isFeatureSuppressed overload asks
 * configs first, then the table. Live and log features are first mapped to their HealthFeature
 * counterpart, because the table holds only HealthFeature values. A feature is suppressed if
 * either source says so.
 */
package com.galvemex.health.features

import com.galvemex.health.features.internal.HealthFeature

/**
 * Supresses Health features coming from both Device Info and Health Component Config.
 */
internal class DeviceFeatureSuppressor(
    private val configs: HealthComponentConfig = HealthComponentConfig,
) : FeatureSuppressor {

    companion object {
        /**
         * One shared set is used by each device type in the map below; a device type absent from
         * the map gets nothing suppressed here.
         */
        private val princeIte23SuppressedFeatures = setOf(
            HealthFeature.HEART_RATE_LOGGING,
            HealthFeature.INTERVAL_LOGGING_STEP_COUNT,
            HealthFeature.INTERVAL_LOGGING_DISTANCE,
            HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME,
            HealthFeature.INTERVAL_LOGGING_ENERGY,
            HealthFeature.TEMPERATURE_LOGGING,
            HealthFeature.USAGE_PERIODS_EXERCISE_MINUTES,
        )

        // Allows suppressing any feature for concrete devices
        private val deviceTypeSuppressedFeaturesMap = mapOf(
            "068-1500" to princeIte23SuppressedFeatures,
            "068-1501" to princeIte23SuppressedFeatures,
            "068-1502" to princeIte23SuppressedFeatures,
            "068-1503" to princeIte23SuppressedFeatures,
        )
    }

    /**
     * An unlisted device type makes the lookup return null, so the result is false. For example,
     * "068-1500" with HEART_RATE_LOGGING gives true.
     */
    private fun suppressedMetricsContains(deviceType: String, feature: HealthFeature): Boolean {
        val set = deviceTypeSuppressedFeaturesMap[deviceType]
        return set != null && feature in set
    }

    override fun isFeatureSuppressed(
        deviceType: String,
        feature: HealthFeature,
    ) = configs.isFeatureSuppressed(feature) ||
        suppressedMetricsContains(deviceType, feature)

    /**
     * HealthFeatureLive.HEART_RATE maps to HEART_RATE_LOGGING, so on device type "068-1501" it is
     * suppressed by the table even when configs allow it.
     */
    override fun isFeatureSuppressed(
        deviceType: String,
        feature: HealthFeatureLive,
    ) = configs.isFeatureSuppressed(feature) ||
        suppressedMetricsContains(deviceType, feature.healthFeature)

    override fun isFeatureSuppressed(
        deviceType: String,
        feature: HealthFeatureLog,
    ) = configs.isFeatureSuppressed(feature) ||
        suppressedMetricsContains(deviceType, feature.healthFeature)


    /**
     * The when is exhaustive, so a new HealthFeatureLive constant will not compile until it is
     * mapped here. USAGE_TIME maps to USAGE_PERIODS, which is not in the shared set, so it is
     * never suppressed by device type, even though USAGE_PERIODS_EXERCISE_MINUTES is.
     */
    private val HealthFeatureLive.healthFeature
        get(): HealthFeature {
            return when (this) {
                HealthFeatureLive.USAGE_TIME -> HealthFeature.USAGE_PERIODS
                HealthFeatureLive.STEP_COUNT -> HealthFeature.INTERVAL_LOGGING_STEP_COUNT
                HealthFeatureLive.HEART_RATE -> HealthFeature.HEART_RATE_LOGGING
                HealthFeatureLive.ENERGY -> HealthFeature.INTERVAL_LOGGING_ENERGY
                HealthFeatureLive.DISTANCE -> HealthFeature.INTERVAL_LOGGING_DISTANCE
                HealthFeatureLive.AMBIENT_TIME -> HealthFeature.INTERVAL_LOGGING_AMBIENT_TIME
                HealthFeatureLive.STREAMING_TIME -> HealthFeature.INTERVAL_LOGGING_STREAMING_TIME
                HealthFeatureLive.ACTIVITY_LEVEL_TIME -> HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME
            }
        }

    /**
     * This mirrors the HealthFeatureLive mapping; the two must stay in step so that a live and a
     * logged metric of the same kind are suppressed alike.
     */
    private val HealthFeatureLog.healthFeature: HealthFeature
        get() = when (this) {
            HealthFeatureLog.USAGE_TIME -> HealthFeature.USAGE_PERIODS
            HealthFeatureLog.STEP_COUNT -> HealthFeature.INTERVAL_LOGGING_STEP_COUNT
            HealthFeatureLog.HEART_RATE -> HealthFeature.HEART_RATE_LOGGING
            HealthFeatureLog.ENERGY -> HealthFeature.INTERVAL_LOGGING_ENERGY
            HealthFeatureLog.DISTANCE -> HealthFeature.INTERVAL_LOGGING_DISTANCE
            HealthFeatureLog.AMBIENT_TIME -> HealthFeature.INTERVAL_LOGGING_AMBIENT_TIME
            HealthFeatureLog.STREAMING_TIME -> HealthFeature.INTERVAL_LOGGING_STREAMING_TIME
            HealthFeatureLog.ACTIVITY_LEVEL_TIME -> HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME
        }
}

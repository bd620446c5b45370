/*
 * Resolves each HealthFeature value to the device object IDs that feature depends on by returning
 * one of the package-level object sets from com.galvemex.health.features. The class keeps no
 * state, so a single instance can answer any number of calls in any order. The sets it returns for
 * usage-period and interval-logging features are also used by LogRequiredObjectsProvider.
 */
package com.galvemex.health.features.provider.impl

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.basicIntervalLoggingObjects
import com.galvemex.health.features.chargingPeriodObjects
import com.galvemex.health.features.heartRateLoggingObjects
import com.galvemex.health.features.intervalLoggingActivityTimeObjects
import com.galvemex.health.features.intervalLoggingAmbientTimeObjects
import com.galvemex.health.features.intervalLoggingDistanceObjects
import com.galvemex.health.features.intervalLoggingEnergyObjects
import com.galvemex.health.features.intervalLoggingStepCountObjects
import com.galvemex.health.features.intervalLoggingStreamingTimeObjects
import com.galvemex.health.features.temperatureLoggingObjects
import com.galvemex.health.features.usagePeriodsBasicObjects
import com.galvemex.health.features.usagePeriodsBootTimeObjects
import com.galvemex.health.features.usagePeriodsDoubleTapStats
import com.galvemex.health.features.usagePeriodsExerciseMinutes
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.provider.RequiredObjectsProvider

internal class FeaturesRequiredObjectsProvider : RequiredObjectsProvider<HealthFeature> {

    override fun getRequiredObjects(feature: HealthFeature): Set<DeviceObjectId> {
        // The when is an expression with no else branch, so it must be exhaustive. Adding a
        // HealthFeature entry without a mapping here stops the build rather than quietly returning
        // an empty set.
        return when (feature) {
            HealthFeature.CHARGING_PERIODS -> chargingPeriodObjects
            // USAGE_PERIODS returns only the basic set. The boot-time, double-tap and
            // exercise-minute variants below are separate cases with their own sets, and nothing
            // in this method merges them with this one.
            HealthFeature.USAGE_PERIODS -> usagePeriodsBasicObjects
            HealthFeature.USAGE_PERIODS_BOOT_TIME -> usagePeriodsBootTimeObjects
            HealthFeature.USAGE_PERIODS_DOUBLE_TAP_STATS -> usagePeriodsDoubleTapStats
            HealthFeature.USAGE_PERIODS_EXERCISE_MINUTES -> usagePeriodsExerciseMinutes
            // The same split applies to interval logging. INTERVAL_LOGGING returns the basic set,
            // and each metric-specific variant returns only its own set.
            HealthFeature.INTERVAL_LOGGING -> basicIntervalLoggingObjects
            HealthFeature.INTERVAL_LOGGING_STEP_COUNT -> intervalLoggingStepCountObjects
            HealthFeature.INTERVAL_LOGGING_DISTANCE -> intervalLoggingDistanceObjects
            HealthFeature.INTERVAL_LOGGING_STREAMING_TIME -> intervalLoggingStreamingTimeObjects
            HealthFeature.INTERVAL_LOGGING_AMBIENT_TIME -> intervalLoggingAmbientTimeObjects
            HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME -> intervalLoggingActivityTimeObjects
            HealthFeature.INTERVAL_LOGGING_ENERGY -> intervalLoggingEnergyObjects
            HealthFeature.HEART_RATE_LOGGING -> heartRateLoggingObjects
            HealthFeature.TEMPERATURE_LOGGING -> temperatureLoggingObjects
        }
    }
}

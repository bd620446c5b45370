package com.galvemex.health.features.provider.impl

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.getBasicIntervalLoggingObjects
import com.galvemex.health.features.getChargingPeriodObjects
import com.galvemex.health.features.getHeartRateLoggingObjects
import com.galvemex.health.features.getIntervalLoggingActivityTimeObjects
import com.galvemex.health.features.getIntervalLoggingAmbientTimeObjects
import com.galvemex.health.features.getIntervalLoggingDistanceObjects
import com.galvemex.health.features.getIntervalLoggingEnergyObjects
import com.galvemex.health.features.getIntervalLoggingStepCountObjects
import com.galvemex.health.features.getIntervalLoggingStreamingTimeObjects
import com.galvemex.health.features.getTemperatureLoggingObjects
import com.galvemex.health.features.getUsagePeriodsBasicObjects
import com.galvemex.health.features.getUsagePeriodsBootTimeObjects
import com.galvemex.health.features.getUsagePeriodsDoubleTapStats
import com.galvemex.health.features.getUsagePeriodsExerciseMinutes
import com.galvemex.health.features.internal.HealthFeature
import com.galvemex.health.features.provider.RequiredObjectsProvider

class FeaturesRequiredObjectsProvider : RequiredObjectsProvider<HealthFeature> {

    /**
     * The when has no else branch, so adding a HealthFeature constant fails compilation here until
     * it is mapped. Basic USAGE_PERIODS and INTERVAL_LOGGING map to their base object sets, while
     * each sub-feature maps to its own getter, so a caller needing the base objects as well must
     * request both features.
     */
    override fun getRequiredObjects(feature: HealthFeature): Set<DeviceObjectId> {
        return when (feature) {
            HealthFeature.CHARGING_PERIODS -> getChargingPeriodObjects()
            HealthFeature.USAGE_PERIODS -> getUsagePeriodsBasicObjects()
            HealthFeature.USAGE_PERIODS_BOOT_TIME -> getUsagePeriodsBootTimeObjects()
            HealthFeature.USAGE_PERIODS_DOUBLE_TAP_STATS -> getUsagePeriodsDoubleTapStats()
            HealthFeature.USAGE_PERIODS_EXERCISE_MINUTES -> getUsagePeriodsExerciseMinutes()
            HealthFeature.INTERVAL_LOGGING -> getBasicIntervalLoggingObjects()
            HealthFeature.INTERVAL_LOGGING_STEP_COUNT -> getIntervalLoggingStepCountObjects()
            HealthFeature.INTERVAL_LOGGING_DISTANCE -> getIntervalLoggingDistanceObjects()
            HealthFeature.INTERVAL_LOGGING_STREAMING_TIME -> getIntervalLoggingStreamingTimeObjects()
            HealthFeature.INTERVAL_LOGGING_AMBIENT_TIME -> getIntervalLoggingAmbientTimeObjects()
            HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME -> getIntervalLoggingActivityTimeObjects()
            HealthFeature.INTERVAL_LOGGING_ENERGY -> getIntervalLoggingEnergyObjects()
            HealthFeature.HEART_RATE_LOGGING -> getHeartRateLoggingObjects()
            HealthFeature.TEMPERATURE_LOGGING -> getTemperatureLoggingObjects()
        }
    }
}

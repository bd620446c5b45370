/*
 * Resolves each logged metric (HealthFeatureLog) to device object IDs. It reuses the same sets
 * that FeaturesRequiredObjectsProvider returns for the matching HealthFeature entries, so a log
 * metric requires exactly what its underlying feature requires. It holds no state.
 */
package com.galvemex.health.features.provider.impl

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.features.heartRateLoggingObjects
import com.galvemex.health.features.intervalLoggingActivityTimeObjects
import com.galvemex.health.features.intervalLoggingAmbientTimeObjects
import com.galvemex.health.features.intervalLoggingDistanceObjects
import com.galvemex.health.features.intervalLoggingEnergyObjects
import com.galvemex.health.features.intervalLoggingStepCountObjects
import com.galvemex.health.features.intervalLoggingStreamingTimeObjects
import com.galvemex.health.features.provider.RequiredObjectsProvider
import com.galvemex.health.features.usagePeriodsBasicObjects

class LogRequiredObjectsProvider : RequiredObjectsProvider<HealthFeatureLog> {

    override fun getRequiredObjects(feature: HealthFeatureLog): Set<DeviceObjectId> {
        // Exhaustive when without else, so a new HealthFeatureLog entry must be mapped here before
        // it compiles. No case returns basicIntervalLoggingObjects or temperatureLoggingObjects.
        return when (feature) {
            // USAGE_TIME is read from the usage periods; the other log metrics map to their
            // interval logging getters.
            HealthFeatureLog.USAGE_TIME -> usagePeriodsBasicObjects
            HealthFeatureLog.STEP_COUNT -> intervalLoggingStepCountObjects
            HealthFeatureLog.DISTANCE -> intervalLoggingDistanceObjects
            HealthFeatureLog.STREAMING_TIME -> intervalLoggingStreamingTimeObjects
            HealthFeatureLog.AMBIENT_TIME -> intervalLoggingAmbientTimeObjects
            HealthFeatureLog.ACTIVITY_LEVEL_TIME -> intervalLoggingActivityTimeObjects
            HealthFeatureLog.ENERGY -> intervalLoggingEnergyObjects
            // This is the same set HealthFeature.HEART_RATE_LOGGING returns. The live provider
            // uses its own heart rate set instead.
            HealthFeatureLog.HEART_RATE -> heartRateLoggingObjects
        }
    }
}

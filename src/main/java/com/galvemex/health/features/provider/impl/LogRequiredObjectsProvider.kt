package com.galvemex.health.features.provider.impl

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.features.getChargingPeriodObjects
import com.galvemex.health.features.getHeartRateLoggingObjects
import com.galvemex.health.features.getIntervalLoggingActivityTimeObjects
import com.galvemex.health.features.getIntervalLoggingAmbientTimeObjects
import com.galvemex.health.features.getIntervalLoggingDistanceObjects
import com.galvemex.health.features.getIntervalLoggingEnergyObjects
import com.galvemex.health.features.getIntervalLoggingStepCountObjects
import com.galvemex.health.features.getIntervalLoggingStreamingTimeObjects
import com.galvemex.health.features.provider.RequiredObjectsProvider

class LogRequiredObjectsProvider : RequiredObjectsProvider<HealthFeatureLog> {

    /**
     * The when has no else branch, so a new HealthFeatureLog constant must be given an object set
     * here.
     */
    override fun getRequiredObjects(feature: HealthFeatureLog): Set<DeviceObjectId> {
        return when (feature) {
            // USAGE_TIME is served by the charging period objects rather than a usage period set;
            // other log metrics map to their interval logging getters.
            HealthFeatureLog.USAGE_TIME -> getChargingPeriodObjects()
            HealthFeatureLog.STEP_COUNT -> getIntervalLoggingStepCountObjects()
            HealthFeatureLog.DISTANCE -> getIntervalLoggingDistanceObjects()
            HealthFeatureLog.STREAMING_TIME -> getIntervalLoggingStreamingTimeObjects()
            HealthFeatureLog.AMBIENT_TIME -> getIntervalLoggingAmbientTimeObjects()
            HealthFeatureLog.ACTIVITY_LEVEL_TIME -> getIntervalLoggingActivityTimeObjects()
            HealthFeatureLog.ENERGY -> getIntervalLoggingEnergyObjects()
            HealthFeatureLog.HEART_RATE -> getHeartRateLoggingObjects()
        }
    }
}

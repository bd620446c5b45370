package com.galvemex.health.features.provider.impl

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.features.getLiveActivityTimeRequiredObjects
import com.galvemex.health.features.getLiveAmbientTimeRequiredObjects
import com.galvemex.health.features.getLiveDistanceRequiredObjects
import com.galvemex.health.features.getLiveEnergyRequiredObjects
import com.galvemex.health.features.getLiveHeartRateRequiredObjects
import com.galvemex.health.features.getLiveStepCountRequiredObjects
import com.galvemex.health.features.getLiveStreamingTimeRequiredObjects
import com.galvemex.health.features.getLiveUsageTimeObjects
import com.galvemex.health.features.provider.RequiredObjectsProvider

class LiveRequiredObjectsProvider : RequiredObjectsProvider<HealthFeatureLive> {

    /**
     * The when has no else branch, so every HealthFeatureLive constant must be mapped here or
     * compilation fails. Live features read through the getLive getters, separate from the
     * interval logging sets that LogRequiredObjectsProvider returns for the same metric names.
     */
    override fun getRequiredObjects(feature: HealthFeatureLive): Set<DeviceObjectId> {
        return when (feature) {
            HealthFeatureLive.USAGE_TIME -> getLiveUsageTimeObjects()
            HealthFeatureLive.ENERGY -> getLiveEnergyRequiredObjects()
            HealthFeatureLive.STEP_COUNT -> getLiveStepCountRequiredObjects()
            HealthFeatureLive.DISTANCE -> getLiveDistanceRequiredObjects()
            HealthFeatureLive.HEART_RATE -> getLiveHeartRateRequiredObjects()
            HealthFeatureLive.ACTIVITY_LEVEL_TIME -> getLiveActivityTimeRequiredObjects()
            HealthFeatureLive.AMBIENT_TIME -> getLiveAmbientTimeRequiredObjects()
            HealthFeatureLive.STREAMING_TIME -> getLiveStreamingTimeRequiredObjects()
        }
    }
}

/*
 * Resolves each live metric (HealthFeatureLive) to the device object IDs it needs, picking from
 * package-level live object sets. It holds no state and, unlike FeaturesRequiredObjectsProvider,
 * is public, so code outside this module can create it.
 */
package com.galvemex.health.features.provider.impl

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.features.liveActivityTimeRequiredObjects
import com.galvemex.health.features.liveAmbientTimeRequiredObjects
import com.galvemex.health.features.liveDistanceRequiredObjects
import com.galvemex.health.features.liveEnergyRequiredObjects
import com.galvemex.health.features.liveHeartRateRequiredObjects
import com.galvemex.health.features.liveStepCountRequiredObjects
import com.galvemex.health.features.liveStreamingTimeRequiredObjects
import com.galvemex.health.features.liveUsageTimeObjects
import com.galvemex.health.features.provider.RequiredObjectsProvider

class LiveRequiredObjectsProvider : RequiredObjectsProvider<HealthFeatureLive> {

    override fun getRequiredObjects(feature: HealthFeatureLive): Set<DeviceObjectId> {
        // Exhaustive when with no else, so a new HealthFeatureLive entry will not compile until it
        // is given a set here. Every case returns a dedicated live set and none of the
        // interval-logging sets.
        return when (feature) {
            // Live usage time has its own set, whereas LogRequiredObjectsProvider maps the log
            // USAGE_TIME to the usage-period objects.
            HealthFeatureLive.USAGE_TIME -> liveUsageTimeObjects
            HealthFeatureLive.ENERGY -> liveEnergyRequiredObjects
            HealthFeatureLive.STEP_COUNT -> liveStepCountRequiredObjects
            HealthFeatureLive.DISTANCE -> liveDistanceRequiredObjects
            HealthFeatureLive.HEART_RATE -> liveHeartRateRequiredObjects
            HealthFeatureLive.ACTIVITY_LEVEL_TIME -> liveActivityTimeRequiredObjects
            HealthFeatureLive.AMBIENT_TIME -> liveAmbientTimeRequiredObjects
            HealthFeatureLive.STREAMING_TIME -> liveStreamingTimeRequiredObjects
        }
    }
}

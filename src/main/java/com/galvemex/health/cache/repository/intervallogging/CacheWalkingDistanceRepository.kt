/*
 * Declares a suspending operation that caches walking distance samples, all linked to one given
 * data set id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance

internal interface CacheWalkingDistanceRepository {
    suspend fun saveWalkingDistances(
        dataSetId: Long,
        walkingDistances: List<HCIntervalLoggingWalkingDistance>,
    )
}

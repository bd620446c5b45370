/*
 * Declares a suspending operation that caches step count samples under one data set id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingStepCount

internal interface CacheStepCountRepository {
    suspend fun saveStepCounts(
        dataSetId: Long,
        stepCounts: List<HCIntervalLoggingStepCount>,
    )
}

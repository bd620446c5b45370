/*
 * Declares a suspending operation that caches running distance samples, all linked to one data set
 * id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance

internal interface CacheRunningDistanceRepository {
    suspend fun saveRunningDistances(
        dataSetId: Long,
        distances: List<HCIntervalLoggingRunningDistance>,
    )
}

/*
 * Declares a suspending operation that caches streaming time samples, all linked to one data set
 * id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime

internal interface CacheStreamingTimeRepository {
    suspend fun saveStreamingTimes(
        dataSetId: Long,
        streamingTimes: List<HCIntervalLoggingStreamingTime>,
    )
}

/*
 * Declares the operation that saves a batch of interval logging activity times under one data set
 * id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingActivityTime

interface CacheActivityTimeRepository {
    suspend fun saveActivityTimes(dataSetId: Long, activityTimes: List<HCIntervalLoggingActivityTime>)
}

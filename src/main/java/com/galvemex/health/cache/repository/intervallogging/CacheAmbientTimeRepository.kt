/*
 * Declares the operation that saves a batch of interval logging ambient times under one data set
 * id.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime

interface CacheAmbientTimeRepository {
    suspend fun saveAmbientTimes(dataSetId: Long, ambientTimes: List<HCIntervalLoggingAmbientTime>)
}

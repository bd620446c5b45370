/*
 * Caches streaming times by turning each domain sample into an entity and handing the whole batch
 * to the streaming time DAO.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheStreamingTimeDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheStreamingTimeEntity
import com.galvemex.health.model.device.HCIntervalLoggingStreamingTime

internal class CacheStreamingTimeRepositoryImpl(
    private val cacheStreamingTimeDao: CacheStreamingTimeDao,
) : CacheStreamingTimeRepository {
    override suspend fun saveStreamingTimes(dataSetId: Long, streamingTimes: List<HCIntervalLoggingStreamingTime>) {
        // A single insert call per save, with every entity carrying the same dataSetId; map keeps
        // the input order.
        cacheStreamingTimeDao.insertSuspend(streamingTimes.map { CacheStreamingTimeEntity.create(dataSetId, it) })
    }
}

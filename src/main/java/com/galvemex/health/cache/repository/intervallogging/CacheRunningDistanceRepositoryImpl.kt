/*
 * Caches running distances by turning each domain sample into an entity and passing the whole
 * batch to the running distance DAO.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheRunningDistanceDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheRunningDistanceEntity
import com.galvemex.health.model.device.HCIntervalLoggingRunningDistance

internal class CacheRunningDistanceRepositoryImpl(
    private val cacheRunningDistanceDao: CacheRunningDistanceDao,
) : CacheRunningDistanceRepository {
    override suspend fun saveRunningDistances(dataSetId: Long, distances: List<HCIntervalLoggingRunningDistance>) {
        // One insert call per save, with every entity tagged with the same dataSetId; map keeps
        // the input order.
        cacheRunningDistanceDao.insertSuspend(distances.map { CacheRunningDistanceEntity.create(dataSetId, it) })
    }
}

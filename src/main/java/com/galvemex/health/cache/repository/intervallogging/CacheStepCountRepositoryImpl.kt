/*
 * Caches step counts by turning each sample into an entity that carries the given data set id,
 * then inserting the list through the DAO.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheStepCountDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheStepCountEntity
import com.galvemex.health.model.device.HCIntervalLoggingStepCount

internal class CacheStepCountRepositoryImpl(
    private val cacheStepCountDao: CacheStepCountDao,
) : CacheStepCountRepository {
    override suspend fun saveStepCounts(dataSetId: Long, stepCounts: List<HCIntervalLoggingStepCount>) {
        // The batch goes to the DAO in one call, in input order.
        cacheStepCountDao.insertSuspend(stepCounts.map { CacheStepCountEntity.create(dataSetId, it) })
    }
}

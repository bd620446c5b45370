/*
 * Saves interval logging ambient times by turning each one into a CacheAmbientTimeEntity tagged
 * with the given data set id. The whole list is inserted in one DAO call.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheAmbientTimeDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheAmbientTimeEntity
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime

@PublishedApi
internal class CacheAmbientTimeRepositoryImpl(
    private val cacheAmbientTimeDao: CacheAmbientTimeDao
) : CacheAmbientTimeRepository {

    /**
     * Keeps input order in the mapped list. An empty input still reaches the DAO as an empty list.
     */
    override suspend fun saveAmbientTimes(dataSetId: Long, ambientTimes: List<HCIntervalLoggingAmbientTime>) {
        cacheAmbientTimeDao.insertSuspend(
            objects = ambientTimes.map { ambientTime ->
                CacheAmbientTimeEntity.create(dataSetId, ambientTime)
            }
        )
    }
}

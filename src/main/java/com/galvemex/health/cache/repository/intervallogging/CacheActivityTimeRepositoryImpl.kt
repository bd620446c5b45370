/*
 * Saves interval logging activity times by turning each one into a CacheActivityTimeEntity tagged
 * with the given data set id. The whole list is then inserted in a single DAO call.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheActivityTimeDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheActivityTimeEntity
import com.galvemex.health.model.device.HCIntervalLoggingActivityTime

@PublishedApi
internal class CacheActivityTimeRepositoryImpl(
    private val cacheActivityTimeDao: CacheActivityTimeDao
) : CacheActivityTimeRepository {

    /**
     * An empty input list maps to an empty entity list, which is still passed to the DAO.
     */
    override suspend fun saveActivityTimes(dataSetId: Long, activityTimes: List<HCIntervalLoggingActivityTime>) {
        cacheActivityTimeDao.insertSuspend(
            objects = activityTimes.map { activityTime ->
                CacheActivityTimeEntity.create(dataSetId, activityTime)
            }
        )
    }
}

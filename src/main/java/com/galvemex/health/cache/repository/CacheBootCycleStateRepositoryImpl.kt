/*
 * Persists a boot cycle state for a data set by turning the pair into a cache entity and inserting
 * it through the DAO in one suspending call.
 */
package com.galvemex.health.cache.repository

import com.galvemex.health.db.cache.dao.CacheBootCycleStateDao
import com.galvemex.health.db.cache.entity.CacheBootCycleStateEntity
import com.galvemex.health.device.model.ExtBootCycleState

internal class CacheBootCycleStateRepositoryImpl(
    private val cacheBootCycleStateDao: CacheBootCycleStateDao,
) : CacheBootCycleStateRepository {

    override suspend fun saveBootCycleState(dataSetId: Long, bootCycleState: ExtBootCycleState) {
        val entity = CacheBootCycleStateEntity.create(dataSetId, bootCycleState)

        cacheBootCycleStateDao.insertSuspend(entity)
    }
}

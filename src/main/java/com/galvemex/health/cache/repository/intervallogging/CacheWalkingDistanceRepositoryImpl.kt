/*
 * Caches walking distances by turning each domain sample into an entity and passing the whole
 * batch to the walking distance DAO.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheWalkingDistanceDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheWalkingDistanceEntity
import com.galvemex.health.model.device.HCIntervalLoggingWalkingDistance

internal class CacheWalkingDistanceRepositoryImpl(
    private val cacheWalkingDistanceDao: CacheWalkingDistanceDao,
) : CacheWalkingDistanceRepository {
    override suspend fun saveWalkingDistances(dataSetId: Long, walkingDistances: List<HCIntervalLoggingWalkingDistance>) {
        // One insert call per save, with every entity tagged with the same dataSetId; map keeps
        // the order of the input list.
        cacheWalkingDistanceDao.insertSuspend(walkingDistances.map { CacheWalkingDistanceEntity.create(dataSetId, it) })
    }
}

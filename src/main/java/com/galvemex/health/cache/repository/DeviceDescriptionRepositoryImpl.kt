/*
 * Persists a CacheDevice as a DeviceDescriptionEntity through DeviceDescriptionDao, linked to the
 * data set whose id is given.
 */
package com.galvemex.health.cache.repository

import com.galvemex.health.db.cache.dao.DeviceDescriptionDao
import com.galvemex.health.db.cache.entity.DeviceDescriptionEntity
import com.galvemex.health.model.cache.CacheDevice

@PublishedApi
internal class DeviceDescriptionRepositoryImpl(
    private val deviceDescriptionDao: DeviceDescriptionDao
) : DeviceDescriptionRepository {

    /**
     * The dataSetId goes first into the entity factory. Nothing from the DAO call is returned to
     * the caller.
     */
    override suspend fun saveCacheDevice(dataSetId: Long, cacheDevice: CacheDevice) {
        deviceDescriptionDao.insertSuspend(
            obj = DeviceDescriptionEntity.create(dataSetId, cacheDevice)
        )
    }
}

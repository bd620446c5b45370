/*
 * Caches temperatures by turning each reading into an entity tagged with the data set id, then
 * inserting them through the temperature DAO.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheTemperatureDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheTemperatureEntity
import com.galvemex.health.model.device.HCTemperature

internal class CacheTemperatureRepositoryImpl(
    private val temperatureDao: CacheTemperatureDao
) : CacheTemperatureRepository {

    /**
     * Unlike the other repositories here, which discard what insertSuspend returns, this save
     * returns the DAO's result as the List<Long>.
     */
    override suspend fun saveTemperatures(dataSetId: Long, temperatureList: List<HCTemperature>) =
        temperatureDao.insertSuspend(temperatureList.map { CacheTemperatureEntity.create(dataSetId, it) })
}

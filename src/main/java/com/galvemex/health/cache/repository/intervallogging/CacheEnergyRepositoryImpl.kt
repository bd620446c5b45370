/*
 * Saves interval logging energies by mapping each one to a CacheEnergyEntity tagged with the data
 * set id. The entities are inserted together in one DAO call.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheEnergyDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheEnergyEntity
import com.galvemex.health.model.device.HCIntervalLoggingEnergy

@PublishedApi
internal class CacheEnergyRepositoryImpl(
    private val cacheEnergyDao: CacheEnergyDao
) : CacheEnergyRepository {

    /**
     * Every entity gets the same dataSetId. An empty list is still passed to the DAO.
     */
    override suspend fun saveEnergies(dataSetId: Long, energies: List<HCIntervalLoggingEnergy>) {
        cacheEnergyDao.insertSuspend(
            objects = energies.map { energy ->
                CacheEnergyEntity.create(dataSetId, energy)
            }
        )
    }
}

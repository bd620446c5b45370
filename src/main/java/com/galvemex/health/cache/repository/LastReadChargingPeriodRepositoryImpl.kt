/*
 * Stores and reads last read charging periods through LastReadChargingPeriodDao, converting
 * between HCChargingPeriod and LastReadChargingPeriodEntity. Saving handles one period per call,
 * while reading returns every stored entity for a serial number.
 */
package com.galvemex.health.cache.repository

import com.galvemex.health.db.cache.dao.LastReadChargingPeriodDao
import com.galvemex.health.db.cache.entity.LastReadChargingPeriodEntity
import com.galvemex.health.db.cache.toDomain
import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.device.HCChargingPeriod

@PublishedApi
internal class LastReadChargingPeriodRepositoryImpl(
    private val lastReadChargingPeriodDao: LastReadChargingPeriodDao
) : LastReadChargingPeriodRepository {

    override suspend fun saveLastReadChargingPeriods(
        serialNumber: String,
        dataSetContextType: DataSetContext.Type,
        chargingPeriods: HCChargingPeriod
    ) {
        // One entity is built from the serial number, the context type and the single period
        // passed in.
        val entity = LastReadChargingPeriodEntity.create(
            serialNumber = serialNumber,
            dataSetContextType = dataSetContextType,
            chargingPeriod = chargingPeriods
        )
        // Uses insertOrUpdateSuspend rather than a plain insert. Which existing row a save
        // replaces depends on how the entity is keyed.
        lastReadChargingPeriodDao.insertOrUpdateSuspend(entity)
    }

    override suspend fun getLastReadChargingPeriod(serialNumber: String): List<HCChargingPeriod> {
        // Each stored entity for the serial number becomes one HCChargingPeriod. When no rows
        // match, the result is an empty list.
        return lastReadChargingPeriodDao.getEntities(serialNumber).map { it.toDomain() }
    }
}

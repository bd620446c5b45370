/*
 * Stores charging periods under a data set id and reads back the cached sequence number range for
 * a serial number and fitting date, converting between domain models and DAO entities.
 */
package com.galvemex.health.cache.repository

import com.galvemex.health.db.cache.dao.CacheChargingPeriodDao
import com.galvemex.health.db.cache.entity.CacheChargingPeriodEntity
import com.galvemex.health.db.cache.toDomain
import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCChargingPeriod
import java.time.Instant

internal class CacheChargingPeriodRepositoryImpl(
    private val cacheChargingPeriodDao: CacheChargingPeriodDao,
) : CacheChargingPeriodRepository {

    override suspend fun saveChargingPeriods(
        dataSetId: Long,
        chargingPeriods: List<HCChargingPeriod>,
    ) {
        // Each period becomes one entity tagged with the same dataSetId.
        val entities = chargingPeriods.map { chargingPeriod ->
            CacheChargingPeriodEntity.create(dataSetId = dataSetId, chargingPeriod = chargingPeriod)
        }
        // An empty list still reaches the DAO as an empty batch.
        cacheChargingPeriodDao.insertSuspend(entities)
    }

    override suspend fun getCacheSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRange {
        return cacheChargingPeriodDao
            .getSeqNumbersRange(serialNumber, fittingDate)
            .toDomain()
    }
}

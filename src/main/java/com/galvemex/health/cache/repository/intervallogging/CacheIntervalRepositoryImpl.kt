/*
 * Implements the interval cache repository by delegating to one DAO. Writes turn each domain time
 * into an entity, and reads convert the DAO's range result into the domain type.
 */
package com.galvemex.health.cache.repository.intervallogging

import com.galvemex.health.db.cache.dao.intervallogging.CacheIntervalDao
import com.galvemex.health.db.cache.entity.intervallogging.CacheIntervalEntity
import com.galvemex.health.db.cache.toDomain
import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCIntervalLoggingTime
import java.time.Instant

internal class CacheIntervalRepositoryImpl(
    private val cacheIntervalDao: CacheIntervalDao,
) : CacheIntervalRepository {
    override suspend fun saveIntervals(dataSetId: Long, usageTimes: List<HCIntervalLoggingTime>) {
        // All times are sent to the DAO in a single insert call, in input order, and every entity
        // carries the same dataSetId.
        cacheIntervalDao.insertSuspend(usageTimes.map { CacheIntervalEntity.create(dataSetId, it) })
    }

    override suspend fun getCacheSeqNumbersRange(
        serialNumber: String,
        fittingDate: Instant
    ): SeqNumbersRange =
        cacheIntervalDao.getSeqNumbersRange(serialNumber, fittingDate).toDomain()
}

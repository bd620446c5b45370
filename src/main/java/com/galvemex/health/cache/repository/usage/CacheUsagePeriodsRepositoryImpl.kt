/*
 * Turns device usage-period models into cache entities and saves them through four separate DAOs,
 * one per record kind. It also answers sequence-number range queries from the period-time DAO
 * alone. Each save maps every input model to an entity built from the caller's data set id. It
 * then hands each mapped list to its DAO in a fixed order: time, boot time, double-tap stats,
 * exercise minutes. Nothing is kept between calls beyond the injected DAOs.
 */
package com.galvemex.health.cache.repository.usage

import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodBootTimeDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodDoubleTapStatsDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodExerciseMinutesDao
import com.galvemex.health.db.cache.dao.usage.CacheUsagePeriodTimeDao
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodBootTimeEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodDoubleTapStatsEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodExerciseMinutesEntity
import com.galvemex.health.db.cache.entity.usage.CacheUsagePeriodTimeEntity
import com.galvemex.health.db.cache.toDomain
import com.galvemex.health.model.cache.SeqNumbersRange
import com.galvemex.health.model.device.HCUsagePeriodExerciseMinutes
import com.galvemex.health.model.device.HCUsagePeriodsDoubleTapStats
import com.galvemex.health.model.device.HCUsagePeriodsTime
import com.galvemex.health.model.device.HCUsagePeriodsTimeOfBoot
import java.time.Instant

internal class CacheUsagePeriodsRepositoryImpl(
    private val cacheUsagePeriodTimeDao: CacheUsagePeriodTimeDao,
    private val cacheUsagePeriodBootTimeDao: CacheUsagePeriodBootTimeDao,
    private val cacheUsagePeriodDoubleTapStatsDao: CacheUsagePeriodDoubleTapStatsDao,
    private val cacheUsagePeriodExerciseMinutesDao: CacheUsagePeriodExerciseMinutesDao,
) : CacheUsagePeriodsRepository {
    /**
     * The same dataSetId is stamped on every entity of all four lists, so the rows link to one
     * data set. Each list gets its own insert call, and an empty list is still passed to its DAO.
     */
    override suspend fun saveUsagePeriods(
        dataSetId: Long,
        usagePeriodTime: List<HCUsagePeriodsTime>,
        usagePeriodsTimeOfBoot: List<HCUsagePeriodsTimeOfBoot>,
        usagePeriodDoubleTapStats: List<HCUsagePeriodsDoubleTapStats>,
        usagePeriodExerciseMinutes: List<HCUsagePeriodExerciseMinutes>,
    ) {
        // Period-time rows go first; the boot-time, double-tap and exercise inserts follow in that
        // order.
        cacheUsagePeriodTimeDao.insertSuspend(usagePeriodTime.map { CacheUsagePeriodTimeEntity.create(dataSetId, it) })
        cacheUsagePeriodBootTimeDao.insertSuspend(usagePeriodsTimeOfBoot.map {
            CacheUsagePeriodBootTimeEntity.create(dataSetId, it)
        })
        cacheUsagePeriodDoubleTapStatsDao.insertSuspend(usagePeriodDoubleTapStats.map {
            CacheUsagePeriodDoubleTapStatsEntity.create(dataSetId, it)
        })
        cacheUsagePeriodExerciseMinutesDao.insertSuspend(usagePeriodExerciseMinutes.map {
            CacheUsagePeriodExerciseMinutesEntity.create(dataSetId, it)
        })
    }

    /**
     * Only the period-time table is queried, so rows saved through the other three DAOs never
     * affect the returned range.
     */
    override suspend fun getCacheSeqNumbersRange(serialNumber: String, fittingDate: Instant): SeqNumbersRange =
        cacheUsagePeriodTimeDao.getSeqNumbersRange(serialNumber, fittingDate).toDomain()
}

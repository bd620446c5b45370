/*
 * Stores log intervals by turning interval data into LogIntervalEntity rows and handing them to
 * LogIntervalDao. Each method is a single DAO call, and the lookup and cleanup methods return the
 * DAO's results unchanged.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.db.dao.LogIntervalDao
import com.galvemex.health.db.entity.LogIntervalEntity
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.ReconstructedTime

internal class IntervalRepositoryImpl(
    private val intervalDao: LogIntervalDao
) : IntervalRepository {

    override suspend fun saveInterval(
        interval: DeviceLogItemContext.Interval,
        intervalReconstructedTime: ReconstructedTime,
        intervalSequenceNumber: Int?,
        intervalDeviceId: Long
    ): Long =
        intervalDao.insertOrIgnoreSuspend(LogIntervalEntity.create(
            time = intervalReconstructedTime, interval = interval,
            sequenceNumber = intervalSequenceNumber, deviceVariationId = intervalDeviceId))

    /**
     * The receiver supplies reconstructedTime, interval and sequenceNumber, while the given id
     * selects the row that the rebuilt entity replaces; the DAO's affected-row count is returned.
     */
    override suspend fun DeviceLogItemContext.updateInterval(id: Long, deviceId: Long) =
        intervalDao.updateSuspend(LogIntervalEntity.create(id, reconstructedTime,
            interval, sequenceNumber, deviceId))

    /**
     * The lookup passes boot cycle ID, start time and duration together, so a stored interval must
     * match on all three values to be found.
     */
    override suspend fun getIntervalId(interval: DeviceLogItemContext.Interval): Long? =
        intervalDao.getIntervalId(interval.bootCycleId, interval.startTime,
            interval.duration)

    override suspend fun containsIntervalRecordsWithoutStartTime(): Boolean =
        intervalDao.getNumberOfRecordsWithoutStartTime() != 0

    override suspend fun deleteIntervalRecordsWithoutStartTime() =
        intervalDao.deleteRecordsWithoutStartTime()

    override suspend fun deleteAll() = intervalDao.deleteAllRecords()

    override suspend fun deleteIntervalsWithNullSeqNumber() =
        intervalDao.deleteIntervalsWithNullSeqNumber()

    override suspend fun deleteIntervals(intervalIds: List<Long>) =
        intervalDao.deleteRecords(intervalIds)
}

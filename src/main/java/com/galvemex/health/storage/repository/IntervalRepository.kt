package com.galvemex.health.storage.repository

import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.log.ReconstructedTime

/**
 * Persists log intervals and removes intervals that are missing a start time or a sequence number.
 */
internal interface IntervalRepository {
    /**
     * Inserts an interval to the [LogIntervalEntity] table and returns the ID for the newly inserted row.
     * @param interval Information about the interval
     * @param intervalReconstructedTime Reconstructed timestamp of the interval
     * @param intervalSequenceNumber Sequence number of the interval
     * @param intervalDeviceId Device ID of the device the interval came from
     */
    suspend fun saveInterval(interval: DeviceLogItemContext.Interval,
                             reconstructedTime: ReconstructedTime,
                             seqNo: Int?, deviceId: Long): Long

    /**
     * Updates an existing interval in the [LogIntervalEntity] table. Returns the number of rows affected.
     * @receiver The [DeviceLogItemContext] of the updated interval
     * @param id Unique db ID used for identifying the interval record to be updated
     * @param deviceId ID of the device the interval came from
     */
    suspend fun DeviceLogItemContext.updateInterval(id: Long , deviceId: Long): Int

    /**
     * Returns the ID of the interval record with the specified [interval] information
     */
    suspend fun getIntervalId(interval: DeviceLogItemContext.Interval): Long?

    /**
     * Checks if the storage contains any interval record without [HealthDataInterval.startTime]
     */
    suspend fun containsIntervalRecordsWithoutStartTime(): Boolean

    /**
     * Deletes all the interval records without [HealthDataInterval.startTime] from the storage
     */
    suspend fun deleteIntervalRecordsWithoutStartTime()

    /**
     * Deletes all the interval records without sequence number from the storage
     */
    suspend fun deleteIntervalsWithNullSeqNumber()

    /**
     * Deletes all intervals from the storage
     */
    suspend fun deleteAll()

    /**
     * Removes the [specified log intervals][intervalIds] from the storage.
     */
    suspend fun deleteIntervals(intervalIds: List<Long>)
}

/*
 * Stores the log intervals of boot cycles and finds an interval's id from its boot cycle, start
 * time and duration.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.LogIntervalEntity

@Dao
internal abstract class LogIntervalDao : BaseDao<LogIntervalEntity> {

    @Query("DELETE FROM log_interval")
    abstract suspend fun deleteAllRecords()

    /**
     * Only rows whose seqNumber is NULL are removed.
     */
    @Query("DELETE FROM log_interval WHERE seqNumber is null")
    abstract suspend fun deleteIntervalsWithNullSeqNumber()

    /**
     * All three values must match exactly. Returns null when no interval matches, and returns only
     * one id when there are duplicates.
     */
    @Query("SELECT id FROM log_interval WHERE ofBootCycle = :bootCycleId AND startTime = :startTime AND duration = :duration LIMIT 1")
    abstract suspend fun getIntervalId(bootCycleId: Long, startTime: Int, duration: Int): Long?

    @Query("SELECT * FROM log_interval")
    abstract suspend fun getAllRecords(): List<LogIntervalEntity>

    @Query("SELECT count(*) FROM log_interval")
    abstract suspend fun getCount(): Int

    /**
     * getNumberOfRecordsWithoutStartTime counts the rows this removes.
     */
    @Query("DELETE FROM log_interval WHERE startTime IS NULL")
    abstract suspend fun deleteRecordsWithoutStartTime()

    @Query("DELETE FROM log_interval WHERE id in (:ids)")
    abstract suspend fun deleteRecords(ids: List<Long>)

    @Query("SELECT count(*) FROM log_interval WHERE startTime IS NULL")
    abstract suspend fun getNumberOfRecordsWithoutStartTime(): Int
}

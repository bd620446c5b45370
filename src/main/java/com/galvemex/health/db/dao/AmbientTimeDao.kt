/*
 * Reads ambient-time rows ordered by start time for a set of devices, a time window or one boot
 * cycle, and counts or deletes them. Most queries project only start time, duration and streaming
 * duration into AmbientTimeSelect. Only the boot-cycle query also returns boot cycle, device and
 * interval ID, as AmbientTimeBaseSelect.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.AmbientTimeEntity
import com.galvemex.health.db.select.AmbientTimeBaseSelect
import com.galvemex.health.db.select.AmbientTimeSelect
import java.time.Instant

@Dao
internal abstract class AmbientTimeDao : BaseDao<AmbientTimeEntity> {

    @Query("SELECT startTime, duration, $STREAMING_DURATION FROM ambient_time WHERE ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getAmbientTime(devices: Set<String>): List<AmbientTimeSelect>

    @Query("SELECT startTime, duration, $STREAMING_DURATION FROM ambient_time ORDER BY startTime ASC")
    abstract suspend fun getAmbientTime(): List<AmbientTimeSelect>

    /**
     * Exclusive bounds: startTime must lie strictly between from and till.
     */
    @Query("SELECT startTime, duration, $STREAMING_DURATION FROM ambient_time WHERE startTime > :from AND startTime < :till ORDER BY startTime ASC")
    abstract suspend fun getAmbientTime(
        from: Instant,
        till: Instant
    ): List<AmbientTimeSelect>

    /**
     * Intervals listed in intervalsToIgnoreIds are skipped, and each row carries its interval ID,
     * so callers can tell rows apart by interval.
     */
    @Query("SELECT startTime, duration, $STREAMING_DURATION, ofBootCycle, ofDevice, intervalID FROM ambient_time WHERE ofBootCycle = :ofBootCycle AND ofDevice = :ofDevice AND intervalID NOT IN (:intervalsToIgnoreIds) ORDER BY startTime ASC")
    abstract suspend fun getAmbientTime(
        ofBootCycle: Long,
        ofDevice: String,
        intervalsToIgnoreIds: List<Long>
    ): List<AmbientTimeBaseSelect>

    @Query("SELECT startTime, duration, $STREAMING_DURATION FROM ambient_time WHERE startTime > :from AND startTime < :till AND ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getAmbientTime(
        from: Instant,
        till: Instant,
        devices: Set<String>
    ): List<AmbientTimeSelect>

    @Query("SELECT count(*) FROM ambient_time")
    abstract suspend fun getCount(): Int

    @Query("DELETE FROM ambient_time WHERE intervalID IN (:intervalIds)")
    abstract suspend fun deleteByIntervalIds(intervalIds: List<Long>)
}

internal const val STREAMING_DURATION = "streaming_duration"
private const val STREAMING_DURATION_DEFAULT_VALUE = 0

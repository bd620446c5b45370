/*
 * Reads activity-level time rows for a set of devices, a time window or one boot cycle, always
 * ordered by start time ascending, and counts or deletes them; inserts and updates come from
 * BaseDao.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.ActivityLevelTimeEntity
import com.galvemex.health.db.select.ActivityTimeSelect
import java.time.Instant

@Dao
internal abstract class ActivityLevelTimeDao : BaseDao<ActivityLevelTimeEntity> {

    @Query("SELECT * FROM activity_level_time WHERE ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getActivityTime(devices: Set<String>): List<ActivityTimeSelect>

    @Query("SELECT * FROM activity_level_time ORDER BY startTime ASC")
    abstract suspend fun getActivityTime(): List<ActivityTimeSelect>

    /**
     * Both bounds are exclusive, so a row starting exactly at from or at till is left out.
     */
    @Query("SELECT * FROM activity_level_time WHERE startTime > :from AND startTime < :till ORDER BY startTime ASC")
    abstract suspend fun getActivityTime(
        from: Instant,
        till: Instant
    ): List<ActivityTimeSelect>

    /**
     * Returns the rows of one device's boot cycle minus those whose intervalID is listed; with an
     * empty list nothing is excluded.
     */
    @Query("SELECT * FROM activity_level_time WHERE ofBootCycle = :ofBootCycle AND ofDevice = :ofDevice AND intervalID NOT IN (:intervalsToIgnoreIds) ORDER BY startTime ASC")
    abstract suspend fun getActivityTime(
        ofBootCycle: Long,
        ofDevice: String,
        intervalsToIgnoreIds: List<Long>
    ): List<ActivityTimeSelect>

    @Query("SELECT * FROM activity_level_time WHERE startTime > :from AND startTime < :till AND ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getActivityTime(
        from: Instant,
        till: Instant,
        devices: Set<String>
    ): List<ActivityTimeSelect>

    @Query("SELECT count(*) FROM activity_level_time")
    abstract suspend fun getCount(): Int

    /**
     * Removes every row whose intervalID is listed, whatever its device or boot cycle.
     */
    @Query("DELETE FROM activity_level_time WHERE intervalID IN (:intervalIds)")
    abstract suspend fun deleteByIntervalIds(intervalIds: List<Long>)
}

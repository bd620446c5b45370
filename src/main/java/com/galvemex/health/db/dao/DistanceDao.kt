/*
 * Reads distance rows ordered by start time for a set of devices, a time window or one boot cycle,
 * and counts them or deletes them by interval. Every query returns DistanceSelect.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.DistanceEntity
import com.galvemex.health.db.select.DistanceSelect
import java.time.Instant

@Dao
internal abstract class DistanceDao : BaseDao<DistanceEntity> {

    @Query("SELECT startTime, duration, distance, ofDevice FROM distance WHERE ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getDistance(devices: Set<String>): List<DistanceSelect>

    @Query("SELECT startTime, duration, distance, ofDevice FROM distance ORDER BY startTime ASC")
    abstract suspend fun getDistance(): List<DistanceSelect>

    /**
     * Both bounds are exclusive, so a row starting exactly at from is not returned.
     */
    @Query("SELECT startTime, duration, distance, ofDevice FROM distance WHERE startTime > :from AND startTime < :till ORDER BY startTime ASC")
    abstract suspend fun getDistance(
        from: Instant,
        till: Instant
    ): List<DistanceSelect>

    /**
     * Only this query also selects ofBootCycle and intervalID, so only its results carry them;
     * rows whose intervalID is listed are left out.
     */
    @Query("SELECT startTime, duration, distance, ofDevice, ofBootCycle, intervalID FROM distance WHERE ofBootCycle = :ofBootCycle AND ofDevice = :ofDevice AND intervalID NOT IN (:intervalsToIgnoreIds) ORDER BY startTime ASC")
    abstract suspend fun getDistance(
        ofBootCycle: Long,
        ofDevice: String,
        intervalsToIgnoreIds: List<Long>
    ): List<DistanceSelect>

    @Query("SELECT startTime, duration, distance, ofDevice FROM distance WHERE startTime > :from AND startTime < :till AND ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getDistance(
        from: Instant,
        till: Instant,
        devices: Set<String>
    ): List<DistanceSelect>

    @Query("SELECT count(*) FROM distance")
    abstract suspend fun getCount(): Int

    /**
     * Deletes every distance row tied to the listed intervals, across all devices.
     */
    @Query("DELETE FROM distance WHERE intervalID IN (:intervalIds)")
    abstract suspend fun deleteByIntervalIds(intervalIds: List<Long>)
}

/*
 * Reads live heart-rate samples with their confidence level, ordered by start time and filtered by
 * device and time window. Rows can only be removed all at once.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.LiveHeartRateEntity
import com.galvemex.health.db.select.LiveHeartRateSelect
import java.time.Instant

@Dao
internal abstract class LiveHeartRateDao : BaseDao<LiveHeartRateEntity> {

    @Query("SELECT startTime, endTime, liveHeartRate, ofDevice, confidenceLevel FROM live_heart_rate WHERE ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getLiveHeartRateRecords(devices: List<String>): List<LiveHeartRateSelect>

    /**
     * The unfiltered and window-only queries omit ofDevice, so their results carry no device.
     */
    @Query("SELECT startTime, endTime, liveHeartRate, confidenceLevel FROM live_heart_rate ORDER BY startTime ASC")
    abstract suspend fun getLiveHeartRateRecords(): List<LiveHeartRateSelect>

    @Query("SELECT startTime, endTime, liveHeartRate, confidenceLevel FROM live_heart_rate WHERE startTime > :from AND startTime < :till ORDER BY startTime ASC")
    abstract suspend fun getLiveHeartRateRecords(
        from: Instant,
        till: Instant
    ): List<LiveHeartRateSelect>

    /**
     * startTime must lie strictly between from and till.
     */
    @Query("SELECT startTime, endTime, liveHeartRate, ofDevice, confidenceLevel FROM live_heart_rate WHERE startTime > :from AND startTime < :till AND ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getLiveHeartRateRecords(
        from: Instant,
        till: Instant,
        devices: List<String>
    ): List<LiveHeartRateSelect>

    /**
     * Deletes every sample of every device.
     */
    @Query("DELETE FROM live_heart_rate")
    abstract suspend fun deleteAll()

    @Query("SELECT count(*) FROM live_heart_rate")
    abstract suspend fun getCount(): Int
}

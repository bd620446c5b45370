/*
 * Reads stored heart-rate records ordered by start time, filtered by device and time window, and
 * clears either all rows or only those missing a start time.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.HeartRateEntity
import com.galvemex.health.db.select.HeartRateSelect
import java.time.Instant

@Dao
internal abstract class HeartRateDao : BaseDao<HeartRateEntity> {

    @Query("SELECT startTime, endTime, heartRate, ofDevice FROM heart_rate WHERE ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getHeartRateRecords(devices: List<String>): List<HeartRateSelect>

    /**
     * Without a device filter, ofDevice is not selected, so results of this query and the next one
     * carry no device.
     */
    @Query("SELECT startTime, endTime, heartRate FROM heart_rate ORDER BY startTime ASC")
    abstract suspend fun getHeartRateRecords(): List<HeartRateSelect>

    @Query("SELECT startTime, endTime, heartRate FROM heart_rate WHERE startTime > :from AND startTime < :till ORDER BY startTime ASC")
    abstract suspend fun getHeartRateRecords(
        from: Instant,
        till: Instant
    ): List<HeartRateSelect>

    /**
     * Applies exclusive bounds on startTime and restricts rows to the listed devices; an empty
     * list returns nothing.
     */
    @Query("SELECT startTime, endTime, heartRate, ofDevice FROM heart_rate WHERE startTime > :from AND startTime < :till AND ofDevice IN (:devices) ORDER BY startTime ASC")
    abstract suspend fun getHeartRateRecords(
        from: Instant,
        till: Instant,
        devices: List<String>
    ): List<HeartRateSelect>

    @Query("DELETE FROM heart_rate")
    abstract suspend fun deleteAll()

    @Query("SELECT count(*) FROM heart_rate")
    abstract suspend fun getCount(): Int

    /**
     * Rows lacking a start time cannot match any of the time windows above.
     * getNumberOfRecordsWithoutStartTime counts the rows this would remove.
     */
    @Query("DELETE FROM heart_rate WHERE startTime IS NULL")
    abstract suspend fun deleteRecordsWithoutStartTime()

    @Query("SELECT count(*) FROM heart_rate WHERE startTime IS NULL")
    abstract suspend fun getNumberOfRecordsWithoutStartTime(): Int
}

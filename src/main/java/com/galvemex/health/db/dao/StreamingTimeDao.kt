/*
 * Totals the time column of StreamingTime as overallTime over a half-open start-time window, a set
 * of device serials, one device's boot cycle minus ignored intervals, or all rows, and deletes
 * rows by interval id. The window and boot-cycle variants reach the interval table through
 * interval_id, while the device-only and unfiltered ones read StreamingTime alone. SUM is not
 * wrapped in COALESCE here, so a query that matches no rows returns one row whose overallTime is
 * NULL.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.StreamingTimeEntity
import com.galvemex.health.db.select.StreamingTimeSelect
import java.time.Instant

@Dao
internal abstract class StreamingTimeDao : BaseDao<StreamingTimeEntity> {

    @Query("SELECT Count(*) FROM STREAMINGTIME")
    abstract suspend fun getCount(): Int

    @Query(
        "SELECT SUM(time) as overallTime FROM StreamingTime" +
                "    INNER JOIN interval ON interval_id = interval.id" +
                "    WHERE startTime >= :from AND startTime < :till" +
                "    AND interval.deviceSerial in (:devices)"
    )
    abstract suspend fun getStreamingTime(
        from: Instant,
        till: Instant,
        devices: Set<String>
    ): List<StreamingTimeSelect>

    @Query(
        "SELECT SUM(time) as overallTime FROM StreamingTime" +
                "    INNER JOIN interval ON interval_id = interval.id" +
                "    WHERE startTime >= :from AND startTime < :till"
    )
    abstract suspend fun getStreamingTime(
        from: Instant,
        till: Instant
    ): List<StreamingTimeSelect>

    /**
     * Uses StreamingTime's own deviceSerial rather than the interval's, so rows whose interval is
     * missing still count.
     */
    @Query(
        "SELECT SUM(time) as overallTime FROM StreamingTime" +
                "    WHERE deviceSerial in (:devices)"
    )
    abstract suspend fun getStreamingTime(devices: Set<String>): List<StreamingTimeSelect>

    @Query(
        "SELECT SUM(time) as overallTime FROM StreamingTime"
    )
    abstract suspend fun getStreamingTime(): List<StreamingTimeSelect>

    @Query(
        "SELECT SUM(time) as overallTime FROM StreamingTime" +
                "    INNER JOIN INTERVAL ON interval_id = interval.id" +
                "    WHERE interval.id NOT IN(:intervalsToIgnoreIds)" +
                "    AND interval.deviceSerial = :ofDevice" +
                "    AND bootCycle = :ofBootCycle"
    )
    abstract suspend fun getStreamingTime(
        ofBootCycle: Long,
        ofDevice: String,
        intervalsToIgnoreIds: List<Long>
    ): List<StreamingTimeSelect>

    /**
     * An empty id list deletes nothing.
     */
    @Query("DELETE FROM STREAMINGTIME WHERE interval_id IN(:intervalIds)")
    abstract suspend fun deleteByIntervalIds(intervalIds: List<Long>)
}

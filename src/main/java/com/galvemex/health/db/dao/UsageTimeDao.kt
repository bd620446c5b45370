/*
 * Totals the time column of UsageTime as overallTime over a start-time window, device serials, a
 * device's boot cycle or all rows, and deletes rows by boot cycle or where interval_id is null.
 * Every sum is wrapped in COALESCE, so a query that matches nothing returns one row with
 * overallTime 0 rather than NULL. Rows with a null interval_id drop out of the joined queries but
 * still count in the device-only and unfiltered totals until deleteRecordsWithoutStartTime removes
 * them.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.UsageTimeEntity
import com.galvemex.health.db.select.UsageTimeSelect
import java.time.Instant

@Dao
internal abstract class UsageTimeDao : BaseDao<UsageTimeEntity> {

    @Query("SELECT COALESCE(SUM(time), 0) as overallTime FROM UsageTime" +
            "    INNER JOIN interval ON interval_id = interval.id" +
            "    WHERE startTime >= :from AND startTime < :till" +
            "    AND interval.deviceSerial in (:devices)"
    )
    abstract suspend fun getUsageTime(
        from: Instant,
        till: Instant,
        devices: Set<String>
    ): List<UsageTimeSelect>

    @Query(
        "SELECT COALESCE(SUM(time), 0) as overallTime FROM UsageTime" +
            "    INNER JOIN interval ON interval_id = interval.id" +
            "    WHERE startTime >= :from AND startTime < :till"
    )
    abstract suspend fun getUsageTime(from: Instant, till: Instant): List<UsageTimeSelect>

    @Query(
        "SELECT COALESCE(SUM(time), 0) as overallTime FROM UsageTime" +
            "    WHERE deviceSerial in (:devices)"
    )
    abstract suspend fun getUsageTime(devices: Set<String>): List<UsageTimeSelect>

    @Query("SELECT COALESCE(SUM(time), 0) as overallTime FROM UsageTime")
    abstract suspend fun getUsageTime(): List<UsageTimeSelect>

    /**
     * Unlike the step and streaming variants, this one excludes no intervals; every interval of
     * that boot cycle on that device is summed.
     */
    @Query("SELECT COALESCE(SUM(time), 0) as overallTime FROM UsageTime" +
            "    INNER JOIN INTERVAL ON interval_id = interval.id" +
            "    WHERE bootCycle = :ofBootCycle" +
            "    AND interval.deviceSerial = :ofDevice")
    abstract suspend fun getUsageTime(
        ofBootCycle: Long, ofDevice: String
    ): List<UsageTimeSelect>

    @Query("SELECT Count(*) FROM USAGETIME")
    abstract suspend fun getCount(): Int

    @Query("DELETE FROM USAGETIME")
    abstract suspend fun deleteAll()

    /**
     * Matches on UsageTime's own bootcycle and deviceSerial columns, not the interval's; with an
     * empty id list nothing is deleted.
     */
    @Query("DELETE FROM USAGETIME WHERE bootcycle in (:ofBootCycleIds) AND deviceSerial=:deviceSerial")
    abstract suspend fun deleteByBootCycleIds(ofBootCycleIds: List<Long>, deviceSerial: String)

    @Query("SELECT COUNT(*) FROM USAGETIME WHERE interval_id is null")
    abstract suspend fun getNumberOfRecordsWithoutStartTime() : Int

    @Query("DELETE FROM USAGETIME WHERE interval_id is null")
    abstract suspend fun deleteRecordsWithoutStartTime()
}

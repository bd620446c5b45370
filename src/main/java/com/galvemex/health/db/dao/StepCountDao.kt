/*
 * Sums the low, medium and high step counters of the StepCount table, narrowed by a start-time
 * window, by device serials or by one device's boot cycle, and deletes rows by interval. The
 * window and boot-cycle queries join each row to its interval through interval_id. Rows that lack
 * a matching interval therefore drop out of those queries but still count in the plain totals.
 * Each SUM query has no GROUP BY, so it returns exactly one row, and its sums are NULL when
 * nothing matches.
 */
package com.galvemex.health.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.galvemex.health.db.entity.StepCountEntity
import com.galvemex.health.db.select.StepCountsSelect
import java.time.Instant

@Dao
internal abstract class StepCountDao : BaseDao<StepCountEntity> {

    @Query("SELECT Count(*) FROM STEPCOUNT")
    abstract suspend fun getCount(): Int

    /**
     * The window is half-open: with from 10:00 and till 11:00, a row starting at 10:00 is summed
     * and one starting at 11:00 is not, so back-to-back windows never count a row twice.
     */
    @Query(
        "SELECT SUM(lowCount) as lowCount, SUM(mediumCount) as mediumCount, SUM(highCount) as highCount FROM StepCount" +
                "    INNER JOIN interval ON interval_id = interval.id" +
                "    WHERE startTime >= :from AND startTime < :till" +
                "    AND interval.deviceSerial in (:devices)"
    )
    abstract suspend fun getStepCount(
        from: Instant,
        till: Instant,
        devices: Set<String>
    ): List<StepCountsSelect>

    @Query(
        "SELECT SUM(lowCount) as lowCount, SUM(mediumCount) as mediumCount, SUM(highCount) as highCount FROM STEPCOUNT" +
                "    INNER JOIN interval ON interval_id = interval.id" +
                "    WHERE startTime >= :from AND startTime < :till"
    )
    abstract suspend fun getStepCount(
        from: Instant,
        till: Instant
    ): List<StepCountsSelect>

    /**
     * Filters on StepCount's own deviceSerial column, with no join and no time limit; an empty set
     * matches nothing.
     */
    @Query(
        "SELECT SUM(lowCount) as lowCount, SUM(mediumCount) as mediumCount, SUM(highCount) as highCount FROM STEPCOUNT" +
                "    WHERE deviceSerial in (:devices)"
    )
    abstract suspend fun getStepCount(devices: Set<String>): List<StepCountsSelect>

    @Query(
        "SELECT SUM(lowCount) as lowCount, SUM(mediumCount) as mediumCount, SUM(highCount) as highCount FROM STEPCOUNT"
    )
    abstract suspend fun getStepCount(): List<StepCountsSelect>

    /**
     * An empty ignore list excludes no interval, so the sum covers the whole boot cycle of that
     * device.
     */
    @Query(
        "SELECT SUM(lowCount) as lowCount, SUM(mediumCount) as mediumCount, SUM(highCount) as highCount FROM StepCount" +
                "    INNER JOIN INTERVAL ON interval_id = interval.id" +
                "    WHERE interval.id NOT IN(:intervalsToIgnoreIds)" +
                "    AND interval.deviceSerial = :ofDevice" +
                "    AND bootCycle = :ofBootCycle"
    )
    abstract suspend fun getSepCount(
        ofBootCycle: Long,
        ofDevice: String,
        intervalsToIgnoreIds: List<Long>
    ): List<StepCountsSelect>

    @Query("DELETE FROM STEPCOUNT WHERE interval_id IN(:intervalIds)")
    abstract suspend fun deleteByIntervalIds(intervalIds: List<Long>)
}

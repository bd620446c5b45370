/*
 * Tests the statistics extensions over a HealthLog of three one-hour step items: two at 08:00 and
 * 09:00 UTC on the test day, and one at 09:00 the next day. filter keeps the items inside an
 * interval, numeric totals a metric, averageBy averages a per-item value, and breakdown splits the
 * total into time buckets in a given zone.
 */
package com.galvemex.health.log

import com.galvemex.health.MetricType
import com.galvemex.health.log.extension.averageBy
import com.galvemex.health.log.extension.breakdown
import com.galvemex.health.log.extension.filter
import com.galvemex.health.log.extension.numeric
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.Side
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.utils.datetime.Interval
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant
import java.time.ZoneOffset

/** Total, average and hourly breakdown of step logs over a date interval. */
class HealthStatisticsTest {

    private val device = DeviceInfo("SN-1", Side.LEFT, true)
    private val day = Interval.of(Instant.parse("2026-12-01T00:00:00Z"), Instant.parse("2026-12-02T00:00:00Z"))

    /**
     * Each item is an exact one-hour interval starting at start, with all steps in the first
     * StepCount field.
     */
    private fun item(start: String, steps: Int): HealthLog.Item<StepCount> {
        val begin = Instant.parse(start)
        val time = ReconstructedTime(begin, begin.plusSeconds(3600), ReconstructedTime.Accuracy.EXACT)
        return HealthLog.Item(StepCount(steps, 0, 0), DeviceLogItemContext(DeviceLogItemContext.Interval(1, 0, 3600), time, device))
    }

    private val log = HealthLog(
        listOf(
            item("2026-12-01T08:00:00Z", 100),
            item("2026-12-01T09:00:00Z", 200),
            item("2026-12-02T09:00:00Z", 50),
        )
    )

    @Test
    fun totalAndAverageCountOnlyTheItemsInsideTheInterval() {
        // The item on the next day falls outside the day, so the total is 100 + 200 = 300 and the
        // average is 300 / 2 = 150.
        val inDay = log.filter(day)

        assertEquals(2, inDay.items.size)
        assertEquals(300, inDay.numeric(MetricType.STEP_COUNT).intValue)
        assertEquals(150.0, inDay.averageBy { it.intValue }, 0.0)
        // an interval without items totals the metric's zero value
        val empty = log.filter(Interval.of(Instant.parse("2026-11-01T00:00:00Z"), Instant.parse("2026-11-02T00:00:00Z")))
        // A window with no items totals 0 rather than failing.
        assertEquals(0, empty.numeric(MetricType.STEP_COUNT).intValue)
    }

    @Test
    fun hourlyBreakdownPutsEachLogInItsBucket() {
        // Buckets follow UTC hours of the day, so bucket index equals the UTC hour: 24 buckets,
        // with the 08:00 item in bucket 8.
        val breakdown = log.filter(day).breakdown(MetricType.STEP_COUNT, TimeUnit.Hour, day, ZoneOffset.UTC)

        assertEquals(24, breakdown.breakdownData.size)
        assertEquals(100, breakdown.breakdownData[8].data.intValue)
        assertEquals(200, breakdown.breakdownData[9].data.intValue)
        assertEquals(ReconstructedTime.Accuracy.EXACT, breakdown.breakdownData[9].accuracy)
        // An hour without items has a zero value and a null accuracy, while filled buckets carry
        // their items' accuracy.
        assertEquals(0, breakdown.breakdownData[10].data.intValue)
        assertNull(breakdown.breakdownData[10].accuracy)
        // The buckets add up to the filtered total of 300, so no item is counted twice or lost.
        assertEquals(300, breakdown.breakdownData.sumOf { it.data.intValue })
    }
}

/*
 * Checks day, week and month boundaries in Europe/Berlin around the spring clock change. On that
 * day the zone moves from UTC+1 to UTC+2, so the local day has 23 hours. Each expected instant is
 * a local midnight written in UTC, and its hour shows which offset the code applied.
 */
package com.galvemex.health.utils

import com.galvemex.health.common.DayOfWeek
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.utils.datetime.Interval
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import java.time.ZoneId
import java.util.Date

/** Local days in a zone whose clocks go forward on 29 March 2026 (a 23-hour day). */
class DateTimeUtilsTest {

    private val berlin = ZoneId.of("Europe/Berlin")

    @Test
    fun theEndOfADaylightSavingDayIsTheNextLocalMidnight() {
        val end = DateTimeUtils.getEndOfDay(Date.from(Instant.parse("2026-03-29T12:00:00Z")), berlin)

        // The next local midnight falls at +02:00, which is 22:00 UTC on the same date; a fixed +1
        // offset would give 23:00.
        assertEquals(Instant.parse("2026-03-29T22:00:00Z"), end.toInstant())
    }

    @Test
    fun daysAfterADaylightSavingChangeStartAtLocalMidnight() {
        val days = DateTimeUtils.slicePeriodByDays(Instant.parse("2026-03-28T12:00:00Z"), Instant.parse("2026-03-30T12:00:00Z"), berlin)

        // The last slice runs from one local midnight to the next, both at +02:00, so it is 22:00
        // UTC to 22:00 UTC, a full 24 hours.
        assertEquals(Interval.of(Instant.parse("2026-03-29T22:00:00Z"), Instant.parse("2026-03-30T22:00:00Z")), days.last())
    }

    @Test
    fun wholeWeeksCoverAnEndAfterMidnightOnTheFirstWeekday() {
        // Wednesday 25 March to Monday 30 March 12:00 local, weeks starting on Monday
        val weeks = DateTimeUtils.createWeekNormalizeInterval(
            Interval.of(Instant.parse("2026-03-25T10:00:00Z"), Instant.parse("2026-03-30T10:00:00Z")), java.time.DayOfWeek.MONDAY, berlin)

        // The start is Monday 00:00 at +01:00, which is 23:00 UTC the day before, and the end is
        // Monday 00:00 two weeks on at +02:00, which is 22:00 UTC. Two weeks are needed because
        // the interval ends at noon on a Monday, which opens a new week.
        assertEquals(Interval.of(Instant.parse("2026-03-22T23:00:00Z"), Instant.parse("2026-04-05T22:00:00Z")), weeks)
    }

    @Test
    fun anInstantTruncatesToTheStartOfItsWeek() {
        // No zone is passed, and the expected start is Monday 00:00 in UTC.
        val start = Instant.parse("2026-03-25T10:00:00Z").truncate(TimeUnit.Week(DayOfWeek.MONDAY))

        assertEquals(Instant.parse("2026-03-23T00:00:00Z"), start)
    }

    @Test
    fun aMonthAcrossTheChangeEndsAtTheNextLocalFirstOfMonth() {
        val march = Instant.parse("2026-02-28T23:00:00Z").breakdownInterval(TimeUnit.Month, berlin)

        // The month starts at local midnight at +01:00, which is 23:00 UTC the day before, and
        // ends at the next local first of the month at +02:00, which is 22:00 UTC.
        assertEquals(Instant.parse("2026-03-31T22:00:00Z"), march.end)
    }
}

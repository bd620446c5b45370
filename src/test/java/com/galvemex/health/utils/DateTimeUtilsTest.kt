package com.galvemex.health.utils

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

        assertEquals(Instant.parse("2026-03-29T22:00:00Z"), end.toInstant())
    }

    @Test
    fun daysAfterADaylightSavingChangeStartAtLocalMidnight() {
        val days = DateTimeUtils.slicePeriodByDays(Instant.parse("2026-03-28T12:00:00Z"), Instant.parse("2026-03-30T12:00:00Z"), berlin)

        assertEquals(Interval.of(Instant.parse("2026-03-29T22:00:00Z"), Instant.parse("2026-03-30T22:00:00Z")), days.last())
    }
}

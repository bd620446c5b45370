package com.galvemex.health.utils

import com.galvemex.health.common.DateInterval
import com.galvemex.health.logger.logD
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date

private const val TAG = "DateTimeUtils"

const val SECONDS_IN_DAY = 86400.0

const val SECONDS_IN_HOUR = 3600.0

const val DAYS_IN_WEEK = 7

val ZONE_UTC: ZoneId = ZoneId.of("UTC")

const val FIRST_OF_JANUARY_2000: Long = 946684800

/**
 * Truncate [Interval] based on [TimeUnit].
 *
 * @param unit time unit for truncation
 * @param zoneId zone id used when [TimeUnit.Month] is used
 * @return truncated [Interval]
 */
fun Interval.truncate(unit: TimeUnit, zoneId: ZoneId = ZONE_UTC): Interval {
    return Interval.of(
        start.truncate(unit, zoneId),
        end.truncate(unit, zoneId)
    )
}

fun Interval.createBuckets(timeUnit: TimeUnit, zoneId: ZoneId = ZoneId.systemDefault()): List<Interval> {
    logD(TAG, "createBuckets")

    // Equal or reversed bounds yield no buckets rather than one empty or negative-length bucket.
    if (start == end || start > end) {
        return emptyList()
    }

    // Stepping in the given zone keeps hour, day and week buckets aligned to local wall time, so a
    // bucket across a DST change can span 23 or 25 hours.
    var current = start.atZone(zoneId)
    val endZoned = end.atZone(zoneId)

    val result = mutableListOf<Interval>()
    // Hour, day and week steps are not clamped, so the last bucket may extend past end.
    while (current < endZoned) {
        val next = when (timeUnit) {
            TimeUnit.Hour -> {
                current.plusHours(1)
            }

            TimeUnit.Day -> {
                current.plusDays(1)
            }

            is TimeUnit.Week -> {
                current.plusWeeks(1)
            }

            // The next boundary is the first day of the following month at local midnight, clamped
            // to the interval end, so the first and last buckets may be partial; e.g. Jan 15 to
            // Mar 10 gives Jan 15–Feb 1, Feb 1–Mar 1, Mar 1–Mar 10.
            TimeUnit.Month -> {
                val lengthOfMonth = current.toLocalDate().lengthOfMonth()
                val atFirstDayOfMonth = current
                    .toLocalDate()
                    .withDayOfMonth(lengthOfMonth)
                    .plusDays(1)
                    .atStartOfDay(zoneId)
                if (atFirstDayOfMonth < endZoned) {
                    atFirstDayOfMonth
                } else {
                    endZoned
                }
            }
        }

        val item = Interval.of(
            current.toInstant(),
            next.toInstant()
        )
        logD(TAG, item.toString())
        result.add(item)
        current = next
    }

    return result
}

fun Instant.truncate(unit: TimeUnit, zoneId: ZoneId = ZONE_UTC): Instant {
    return when (unit) {
        TimeUnit.Hour -> truncatedTo(ChronoUnit.HOURS)
        TimeUnit.Day -> truncatedTo(ChronoUnit.DAYS)
        is TimeUnit.Week -> truncatedTo(ChronoUnit.WEEKS)
        // Month truncation uses the zone so the day boundary and first of month follow local time
        // rather than UTC.
        TimeUnit.Month -> {
            atZone(zoneId)
                .truncatedTo(ChronoUnit.DAYS)
                .withDayOfMonth(1)
                .toInstant()
        }
    }
}

fun Instant.breakdownInterval(unit: TimeUnit, zoneId: ZoneId = ZONE_UTC): Interval {
    return when (unit) {
        TimeUnit.Hour -> plus(1, ChronoUnit.HOURS)
        TimeUnit.Day -> plus(1, ChronoUnit.DAYS)
        is TimeUnit.Week -> plus(DAYS_IN_WEEK.toLong(), ChronoUnit.DAYS)
        // The offset is taken at the start instant, so if the month crosses a DST change the end
        // is off by the offset difference.
        TimeUnit.Month -> LocalDateTime.ofInstant(this, zoneId)
            .plusMonths(1)
            .toInstant(zoneId.rules.getOffset(this))
    }.let { endDate -> Interval.of(this, endDate) }
}

fun Instant.toLocalDate(zoneId: ZoneId): LocalDate = LocalDateTime.ofInstant(this, zoneId).toLocalDate()

fun Instant.plusSeconds(seconds: Int): Instant = plusSeconds(seconds.toLong())

fun Interval.getCalendarDaysCount(zoneId: ZoneId = ZoneId.systemDefault()): Int =
    DateTimeUtils.getCalendarDaysCount(this.start, end, zoneId)

fun Interval.getDaysDuration(): Int = DateTimeUtils.getDaysDuration(start, end)

/**
 * Caps both bounds at now so a future end becomes the current instant; a fully future interval
 * collapses to zero length at now.
 */
fun Interval.normalize(now: Instant = Instant.now()): Interval = Interval.of(
    startInclusive = minOf(now, start),
    endExclusive = minOf(now, end),
)

fun Interval.toDateInterval() = DateInterval(this)

fun Instant.toOffsetDateTime(zoneId: ZoneId = ZoneId.systemDefault()): OffsetDateTime {
    return OffsetDateTime.ofInstant(this, zoneId)
}

fun Date.toLocalDate(): LocalDate = LocalDateTime.ofInstant(instant, ZoneId.systemDefault()).toLocalDate()

fun LocalDate.toDate(): Date = atStartOfDay(ZoneId.systemDefault()).toInstant().date

fun LocalDate.toInstant(zoneId: ZoneId = ZoneId.systemDefault()): Instant {
    return atStartOfDay(zoneId).toInstant()
}

/**
 * Ties return second.
 */
fun max(first: Instant, second: Instant): Instant = if (first.isAfter(second)) first else second

val Date.instant: Instant get() = toInstant()

val Instant.date: Date get() = Date.from(this)

@JvmName("dateGetInstant")
fun Date.getInstant(): Instant = instant

@JvmName("instantGetDate")
fun Instant.getDate(): Date = date

val ZonedDateTime.instant: Instant get() = toInstant()

package com.galvemex.health.utils

import com.galvemex.health.utils.datetime.Interval
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import com.galvemex.health.common.DateInterval
import com.galvemex.health.logger.logD
import com.galvemex.health.model.TimeUnit
import java.time.ZonedDateTime

/**
 * Date time helper functions working on local date time.
 */
internal object DateTimeUtils {

    /**
     * Get calendar days count between two dates.
     */
    fun getCalendarDaysCount(
        start: Instant,
        end: Instant,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): Int {
        val startDate: LocalDate = start.toLocalDate(zoneId)
        val endDate: LocalDate = end.toLocalDate(zoneId)
        // Counts both ends inclusively, so two instants on the same local date give 1, and the
        // order of start and end does not matter.
        return abs(startDate.until(endDate, ChronoUnit.DAYS).toInt()) + 1
    }

    /**
     * Get a days duration between two dates.
     */
    fun getDaysDuration(start: Instant, end: Instant): Int {
        // Rounds any partial day up and never returns less than 1, so 25 hours gives 2 and zero
        // seconds gives 1.
        return max(1, ceil(abs(start.until(end, ChronoUnit.SECONDS)) / SECONDS_IN_DAY).toInt())
    }

    /**
     * Get start of day.
     */
    fun getStartOfDay(day: Instant, zoneId: ZoneId = ZoneId.systemDefault()): Instant {
        return OffsetDateTime.ofInstant(day, zoneId).toLocalDate().atStartOfDay(zoneId).toInstant()
    }

    fun getStartOfDay(day: Date, zoneId: ZoneId = ZoneId.systemDefault()): Date {
        return getStartOfDay(day.instant, zoneId).date
    }

    /**
     * Get end of day.
     */
    fun getEndOfDay(day: Instant, zoneId: ZoneId = ZoneId.systemDefault()): Instant {
        // Returns the next local midnight, which is exclusive; on a daylight saving change day
        // this is 23 or 25 hours after the start.
        return day.toLocalDate(zoneId).plusDays(1).toInstant(zoneId)
    }

    fun getEndOfDay(day: Date, zoneId: ZoneId = ZoneId.systemDefault()): Date {
        return getEndOfDay(day.instant, zoneId).date
    }

    /**
     * Get day intervals list from a period.
     */
    fun slicePeriodByDays(
        start: Instant,
        end: Instant,
        zoneId: ZoneId = ZoneId.systemDefault()
    ): List<Interval> {
        var startOfDay = getStartOfDay(start, zoneId)
        val intervals = mutableListOf<Interval>()
        // One interval per calendar day touched, so a period from 23:00 to 01:00 the next day
        // yields two whole-day intervals.
        val daysCount = getCalendarDaysCount(start, end, zoneId)
        for (i in 0 until daysCount) {
            // The first pass keeps the start of the first day; every later pass advances by one
            // day from the previous start.
            startOfDay = if (i == 0) {
                startOfDay
            } else {
                getEndOfDay(startOfDay, zoneId)
            }
            // Each interval runs from midnight to the next midnight, so adjacent intervals share
            // their boundary instant.
            val endOfDay = getEndOfDay(startOfDay, zoneId)
            val interval = Interval.of(startOfDay, endOfDay)
            intervals.add(interval)
        }
        return intervals
    }

    /**
     * Check if dates are inside the same day.
     */
    fun isSameDay(first: Instant, second: Instant, zoneId: ZoneId = ZoneId.systemDefault()): Boolean {
        // Compares local dates in the zone, so two instants an hour apart across midnight are on
        // different days.
        val firstLocalDate = first.toOffsetDateTime(zoneId).toLocalDate()
        val secondLocalDate = second.toOffsetDateTime(zoneId).toLocalDate()
        return firstLocalDate == secondLocalDate
    }

    /**
     * Extend the input interval to whole weeks.
     * Set correctly start and end dates according to provided day of week.
     */
    fun createWeekNormalizeInterval(interval: Interval, dayOfWeek: DayOfWeek, zoneId: ZoneId): Interval {
        val startNormalized = normalizeStartDateForWeekInterval(
            startTime = interval.start,
            firstDayOfWeek = dayOfWeek.value,
            zoneId
        )
        val endNormalized = normalizeEndDateForWeekInterval(
            endTime = interval.end,
            firstDayOfWeek = dayOfWeek.value,
            zoneId
        )
        return Interval.of(startNormalized, endNormalized)
    }

    /**
     * Walk back up to 6 days from the start of day in the provided interval to find the first day of week.
     * This function modifies the start time constraining it to be the position of the first week day in the previous week.
     *
     * @param startTime The original start time which is going to be used wit a specific Interval.
     * @param firstDayOfWeek The first day of the current interval. Considerer as the weekday Sunday = 0 (1) ... Saturday = 6 (7)
     * @param zoneId The device current time zone.
     * @return The start of the week day constrained by provided firstDayOfWeek.
     */
    fun normalizeStartDateForWeekInterval(
        startTime: Instant,
        firstDayOfWeek: Int,
        zoneId: ZoneId
    ): Instant {
        val startOfDay = getStartOfDay(startTime, zoneId)
        val startOfDayLocalDateTime = LocalDateTime.ofInstant(startOfDay, zoneId)
        // The ISO day value runs Monday 1 to Sunday 7, and % 7 maps Sunday to 0, so firstDayOfWeek
        // may be given as either 0 or 7 for Sunday. Example: a Wednesday (3) with firstDayOfWeek
        // Monday (1) gives 2, so the start moves back two days.
        var daysDiff = (startOfDayLocalDateTime.dayOfWeek.value % DAYS_IN_WEEK) - (firstDayOfWeek % DAYS_IN_WEEK)
        var normalizeStartLocalDateTime = startOfDayLocalDateTime
        if (daysDiff != 0) {
            if (daysDiff < 0) {
                // A negative difference means the first weekday lies later in the numbering, so
                // adding 7 walks back into the previous week, at most 6 days.
                daysDiff += DAYS_IN_WEEK
                normalizeStartLocalDateTime = startOfDayLocalDateTime.minusDays(daysDiff.toLong())
            } else {
                normalizeStartLocalDateTime =
                    startOfDayLocalDateTime.minusDays(daysDiff.toLong())
            }
        }
        // The offset is taken for the shifted local time, so a daylight saving change within the
        // walked-back days is reflected in the result.
        return normalizeStartLocalDateTime.toInstant(zoneId.rules.getOffset(normalizeStartLocalDateTime))
    }

    /**
     * Walk up to 6 days from the start of day in the provided interval to find the last day of week.
     * This function modifies the end time constraining it to be the position of the last week day in the next week.
     *
     * @param endTime The original end time which is going to be used with a specific Interval.
     * @param firstDayOfWeek The first day of the current interval. Considerer as the weekday Sunday = 0 (1) ... Saturday = 6 (7)
     * @param zoneId The device current time zone.
     * @return The start of the week day constrained by provided firstDayOfWeek.
     */
    fun normalizeEndDateForWeekInterval(
        endTime: Instant,
        firstDayOfWeek: Int,
        zoneId: ZoneId
    ): Instant {
        val startOfDay = getStartOfDay(endTime, zoneId)
        val endOfDayLocalDateTime = LocalDateTime.ofInstant(startOfDay, zoneId)
        // Example: a Wednesday (3) with firstDayOfWeek Monday (1) gives -2, plus 7 is 5, so the
        // end moves forward to the next Monday's midnight. An end at midnight of the first weekday
        // stays unchanged; one later that day moves on to the next week's first weekday.
        var daysDiff = (firstDayOfWeek % DAYS_IN_WEEK) - (endOfDayLocalDateTime.dayOfWeek.value % DAYS_IN_WEEK)
        if (daysDiff == 0 && endTime > startOfDay) daysDiff = DAYS_IN_WEEK
        var normalizedEndLocalDateTime = endOfDayLocalDateTime
        if (daysDiff != 0) {
            if (daysDiff < 0) {
                daysDiff += DAYS_IN_WEEK
                normalizedEndLocalDateTime = endOfDayLocalDateTime.plusDays(daysDiff.toLong())
            } else {
                normalizedEndLocalDateTime = endOfDayLocalDateTime.plusDays(daysDiff.toLong())
            }
        }
        // The result is the start of the first weekday at or after the end, which makes it the
        // exclusive end of the last whole week.
        return normalizedEndLocalDateTime.toInstant(zoneId.rules.getOffset(normalizedEndLocalDateTime))
    }

    /**
     * Convert device time in seconds since 1st January 2000 to an instant.
     */
    fun calculateFittingTime(seconds: Long): Instant {
        // 946684800 is the number of seconds from 1970-01-01 to 2000-01-01 UTC. For example, a
        // device value of 0 maps to 2000-01-01T00:00:00Z.
        val referenceTimestamp = FIRST_OF_JANUARY_2000 // 1st January 2000 as Unix Timestamps Epoch (Jan 1 1970) seconds
        val offsetSeconds = referenceTimestamp + seconds
        return Instant.ofEpochSecond(offsetSeconds)
    }
}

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
 * @param zoneId zone id used when [TimeUnit.Week] or [TimeUnit.Month] is used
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
        // Instant cannot truncate to weeks, so the day is walked back to the week's first day.
        is TimeUnit.Week -> {
            atZone(zoneId)
                .truncatedTo(ChronoUnit.DAYS)
                .with(TemporalAdjusters.previousOrSame(unit.firstDayOfWeek.toDayOfWeek()))
                .toInstant()
        }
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
        // The offset is taken at the end's local time, so a month across a DST change still ends
        // at the same local time of day.
        TimeUnit.Month -> LocalDateTime.ofInstant(this, zoneId)
            .plusMonths(1)
            .atZone(zoneId)
            .toInstant()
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

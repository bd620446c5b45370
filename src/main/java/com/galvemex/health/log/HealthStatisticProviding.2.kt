package com.galvemex.health.log

import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.toInterval
import com.galvemex.health.utils.getDaysDuration
import com.galvemex.health.utils.getInstant
import com.galvemex.health.utils.normalize
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import java.util.Date

/**
 * Units are days, so a day unit divides by the full day count and a week unit by weeks.
 */
private const val DAY_VALUE = 1
private const val WEEK_VALUE = 7

/**
 * Calculate proper divider based on the duration of the interval.
 * If duration is longer than DAY avg should be divided by number of days,
 * if less then 1.0 returned (no division)
 *
 * @param interval for which divider is calculated
 * @return Number with which averaged value should be divided.
 * @suppress
 */
fun AverageStatisticsTimeUnit.calculateDividerInternal(
    interval: Interval,
    now: Instant = Instant.now(),
): Double {
    // Normalizing against now lets an open or future-ending interval count only the days up to
    // now.
    val durationDays = interval.normalize(now).getDaysDuration()

    // Only spans longer than one unit are divided; e.g. 21 days with WEEK_VALUE gives 21 / 7 =
    // 3.0, while 5 days gives 1.0.
    return if (durationDays > this.divider) {
        durationDays / this.divider.toDouble()
    } else {
        1.0
    }
}

/**
 * Calculate proper divider based on the duration of the interval.
 * If duration is longer than DAY avg should be divided by number of days,
 * if less then 1.0 returned (no division)
 *
 * @param interval for which divider is calculated
 * @param now current instant
 * @return Number with which averaged value should be divided.
 * @suppress
 */
fun AverageStatisticsTimeUnit.calculateDivider(interval: DateInterval, now: Date = Date()): Double {
    // Converts the Date-based interval and now to Instant form so both overloads share one
    // calculation.
    return this.calculateDividerInternal(interval.toInterval(), now.getInstant())
}

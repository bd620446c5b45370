package com.galvemex.health.log

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthValue
import java.time.ZoneId
import com.galvemex.health.common.toInterval
import com.galvemex.health.utils.getDaysDuration
import com.galvemex.health.utils.getInstant
import com.galvemex.health.utils.normalize
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import java.util.Date

/**
 * Responsible for retrieving health statistics data (total, average, breakdown).
 */
interface HealthStatisticProviding {

    /**
     * This method calculates a health measure total over a defined period and given interval.
     * It also combines the data of a cochlear implant with the hearing instrument data
     * if the "isCombined" flag is set to true.
     *
     * @param T Generic type of health log item.
     * @param type The type of health log data that is to be requested.
     * @param interval The date interval for which data should be retrieved.
     * @param isCombined Set to true if the data of the CI should be combined with the hearing instrument data
     * @return The result of the operation, which will either be success or failure.
     */
    fun <T : HealthValue<T>> total(
        type: MetricType,
        interval: DateInterval,
        isCombined: Boolean = true
    ): Result<Map<DeviceInfo, T?>>

    /**
     * This method calculates a health measure breakdown for a specific period, given the interval and the required granularity.
     * It also combines the data of a cochlear implant with the hearing instrument data
     * if the "isCombined" flag is set to true.
     *
     * @param T Generic type of health log item.
     * @param type The type of health log data that is to be requested.
     * @param timeUnit The desired time granularity for the calculation.
     * @param interval The date interval for which data should be retrieved.
     * @param timeZoneId The time zone to use (by default the device's current one). For example, this time zone
     * will be used to define the start of a day.
     * @param isCombined Set to true if the data of the CI should be combined with the hearing instrument data
     * @return The result of the operation, which will either be success or failure.
     */
    fun <T : HealthValue<T>> breakdown(
        type: MetricType,
        timeUnit: TimeUnit,
        interval: DateInterval,
        timeZoneId: ZoneId = ZoneId.systemDefault(),
        isCombined: Boolean = true
    ): Result<Map<DeviceInfo, HealthValueBreakdown<T>>>

    /**
     * This method calculates a health measure average for a specific period, given the interval and the required granularity.
     * It also combines the data of a cochlear implant with the hearing instrument data
     * if the "isCombined" flag is set to true.
     *
     * @param T Generic type of health log item.
     * @param type The type of health log data that is to be requested.
     * @param interval The date interval for which data should be retrieved.
     * @param timeUnit The desired time granularity for the calculation.
     * @param isCombined Set to true if the data of the CI should be combined with the hearing instrument data
     * @return The result of the operation, which will either be success or failure.
     */
    fun <T : HealthValue<T>> average(
        type: MetricType,
        interval: DateInterval,
        timeUnit: AverageStatisticsTimeUnit,
        isCombined: Boolean = true
    ): Result<Map<DeviceInfo, T?>>
}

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

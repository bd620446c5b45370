/*
 * Converts health statistics requests and results between the SDK and the health component. Going
 * out, SDK metrics, average time units, breakdown bucket units and days of the week are mapped to
 * component types, and a Week unit carries its starting day through toCompDayOfWeek. Coming in, a
 * HealthValueBreakdown becomes a HealthStatisticsBreakdown item by item, with each item's
 * interval, value and accuracy converted. Every mapping is an exhaustive when, so adding a
 * constant or subtype to a source type breaks compilation until it is mapped.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.common.DayOfWeek
import com.galvemex.health.log.AverageStatisticsTimeUnit
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.mobilesdk.services.health.BreakdownAverageStatisticsTimeUnit
import com.galvemex.mobilesdk.services.health.BreakdownTotalStatisticsTimeUnit
import com.galvemex.mobilesdk.services.health.HealthStatisticsBreakdown
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric

/**
 * Converts a component breakdown into its SDK form, keeping item order and mapping the fetch
 * interval separately from each item's interval. An empty breakdownData gives an empty item list.
 */
fun <T : HealthValue<T>, E : com.galvemex.mobilesdk.services.health.HealthValue> HealthValueBreakdown<T>.toSdkHealthStatisticsBreakdown(): HealthStatisticsBreakdown<E> {
    // map keeps breakdownData's order, so items stay in the order the component supplied them. E
    // is not checked here and follows from the type the caller expects.
    return HealthStatisticsBreakdown(
        items = this.breakdownData.map { it.toSdkHealthStatisticsBreakdownItem() },
        fetchInterval = this.breakdownFetchInterval.toSdkDateInterval()
    )
}

/**
 * Each item carries its own interval, value and accuracy. The value conversion relies on
 * toSdkHealthValue producing the SDK type E chosen by the caller.
 */
private fun <T : HealthValue<T>, E : com.galvemex.mobilesdk.services.health.HealthValue,> HealthValueBreakdown.Item<T>.toSdkHealthStatisticsBreakdownItem(): HealthStatisticsBreakdown.Item<E> {
    // This item's interval and the outer fetchInterval go through the same toSdkDateInterval
    // conversion, so an item's window and the overall fetch window share one representation.
    return HealthStatisticsBreakdown.Item(
        interval = this.interval.toSdkDateInterval(),
        healthValue = this.data.toSdkHealthValue<T, E>(),
        accuracy = this.accuracy.toSdkHealthStatisticsBreakdownItemAccuracy()
    )
}

/**
 * The receiver is nullable, so a missing accuracy maps to UNDEFINED rather than failing. Adding an
 * accuracy constant breaks this exhaustive when at compile time until it is mapped.
 */
fun ReconstructedTime.Accuracy?.toSdkHealthStatisticsBreakdownItemAccuracy(): HealthStatisticsBreakdown.Item.ValueAccuracy {
    // An item with EXACT accuracy yields ValueAccuracy.EXACT, and one whose accuracy is null
    // yields UNDEFINED. Callers can therefore tell an unknown accuracy apart from an approximate
    // one.
    return when (this) {
        ReconstructedTime.Accuracy.APPROXIMATE -> HealthStatisticsBreakdown.Item.ValueAccuracy.APPROXIMATE
        null -> HealthStatisticsBreakdown.Item.ValueAccuracy.UNDEFINED
        ReconstructedTime.Accuracy.EXACT -> HealthStatisticsBreakdown.Item.ValueAccuracy.EXACT
    }
}

/**
 * The mapping is one-to-one by name except heart rate, where HEART_RATE_STATISTICS maps to
 * HEART_RATE_STAT.
 */
@Suppress("CyclomaticComplexMethod")
fun HealthStatisticsMetric.toCompMetric() = when (this) {
    // This and the live-values toCompMetric are separate extensions on different receivers. Heart
    // rate therefore maps to HEART_RATE_STAT here but to HEART_RATE for live values.
    HealthStatisticsMetric.STEP_COUNT -> MetricType.STEP_COUNT
    HealthStatisticsMetric.USAGE_TIME -> MetricType.USAGE_TIME
    HealthStatisticsMetric.DISTANCE -> MetricType.DISTANCE
    HealthStatisticsMetric.AMBIENT_TIME_STATISTICS -> MetricType.AMBIENT_TIME_STATISTICS
    HealthStatisticsMetric.HEART_RATE_STATISTICS -> MetricType.HEART_RATE_STAT
    HealthStatisticsMetric.ACTIVITY_LEVEL_TIME -> MetricType.ACTIVITY_LEVEL_TIME
    HealthStatisticsMetric.ENERGY -> MetricType.ENERGY
    HealthStatisticsMetric.STREAMING_TIME -> MetricType.STREAMING_TIME
}

/**
 * Both units keep their names. The SDK enum is written fully qualified because the imported
 * component enum has the same simple name, AverageStatisticsTimeUnit.
 */
fun com.galvemex.mobilesdk.services.health.AverageStatisticsTimeUnit.toCompAverageStatisticsTimeUnit() = when (this) {
    com.galvemex.mobilesdk.services.health.AverageStatisticsTimeUnit.DAY -> AverageStatisticsTimeUnit.DAY
    com.galvemex.mobilesdk.services.health.AverageStatisticsTimeUnit.WEEK -> AverageStatisticsTimeUnit.WEEK
}

/**
 * Only Week carries data: its starting day is converted and passed on, so weekly totals keep the
 * caller's week boundary.
 */
@Suppress("CyclomaticComplexMethod")
fun BreakdownTotalStatisticsTimeUnit.toCompTimeUnit() = when (this) {
    is BreakdownTotalStatisticsTimeUnit.Hour -> TimeUnit.Hour
    is BreakdownTotalStatisticsTimeUnit.Day -> TimeUnit.Day
    is BreakdownTotalStatisticsTimeUnit.Month -> TimeUnit.Month
    is BreakdownTotalStatisticsTimeUnit.Week -> TimeUnit.Week(beginningDayOfWeek.toCompDayOfWeek())
}

/**
 * Averages support only month and week buckets. Hour and day exist only for totals.
 */
fun BreakdownAverageStatisticsTimeUnit.toCompTimeUnit() = when (this) {
    is BreakdownAverageStatisticsTimeUnit.Month -> TimeUnit.Month
    is BreakdownAverageStatisticsTimeUnit.Week -> TimeUnit.Week(beginningDayOfWeek.toCompDayOfWeek())
}

/**
 * Maps day by day by name rather than by ordinal, so the two enums may order their days
 * differently.
 */
fun com.galvemex.mobilesdk.services.common.DayOfWeek.toCompDayOfWeek() = when (this) {
    // Each day maps to the same-named day, MONDAY to MONDAY and so on. The SDK DayOfWeek is fully
    // qualified because the component's imported DayOfWeek has the same simple name. For example,
    // a weekly breakdown starting on SUNDAY reaches the component as
    // TimeUnit.Week(DayOfWeek.SUNDAY).
    com.galvemex.mobilesdk.services.common.DayOfWeek.MONDAY -> DayOfWeek.MONDAY
    com.galvemex.mobilesdk.services.common.DayOfWeek.TUESDAY -> DayOfWeek.TUESDAY
    com.galvemex.mobilesdk.services.common.DayOfWeek.WEDNESDAY -> DayOfWeek.WEDNESDAY
    com.galvemex.mobilesdk.services.common.DayOfWeek.THURSDAY -> DayOfWeek.THURSDAY
    com.galvemex.mobilesdk.services.common.DayOfWeek.FRIDAY -> DayOfWeek.FRIDAY
    com.galvemex.mobilesdk.services.common.DayOfWeek.SATURDAY -> DayOfWeek.SATURDAY
    com.galvemex.mobilesdk.services.common.DayOfWeek.SUNDAY -> DayOfWeek.SUNDAY
}

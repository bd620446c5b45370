package com.galvemex.mobilesdk.services.health

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval

/**
 * Provides access to health statistics.
 */
@Suppress("UNUSED")
public interface HealthStatisticsProvider {

    /**
     * The distinct set of supported statistics metrics for each hearing device.
     * Key of the map is the address of hearing device.
     * Statistic metrics may be unsupported due to FT/DT limitations. This map will dynamically change by changing the metrics
     * that are supported by the FT/DT.
     */
    public val devicesSupportedMetrics: Observable<Map<String, Set<HealthStatisticsMetric>>>

    /**
     * Fetch a total for a specific statistic metric and time interval.
     *
     * @param metric Metric that is fetched.
     * @param interval Inverval for which the total is fetched for.
     * @param mode [HealthDataGroupingMode] to use.
     *
     * @return Map of hearing device address and fetched total value. [AsyncResult] to [result] closure, which contains (and can be handled by)
     *      switch on [com.galvemex.mobilesdk.services.common.ResultState]
     *          [com.galvemex.mobilesdk.services.common.ResultState.SUCCEEDED] - Returns with total values.
     *          [com.galvemex.mobilesdk.services.common.ResultState.FAILED] - Returns with error.
     */
    public fun <T : HealthValue> getTotal(
        metric: HealthStatisticsMetric,
        interval: DateInterval,
        mode: HealthDataGroupingMode = HealthDataGroupingMode.GROUPED,
        result: (AsyncResult<Map<DeviceInfo, T>, SMError>) -> Unit
    )

    /**
     * Fetch an average for a specific statistic metric and time interval.
     *
     * @param metric Metric that is fetched.
     * @param interval Inverval for which the total is fetched for.
     * @param timeUnit Time unit which is used for the average calculation.
     * @param mode [HealthDataGroupingMode] to use.
     *
     * @return Map of hearing device address and fetched average value. [AsyncResult] to [result] closure, which contains (and can be handled by)
     *      switch on [com.galvemex.mobilesdk.services.common.ResultState]
     *          [com.galvemex.mobilesdk.services.common.ResultState.SUCCEEDED] - Returns with average values.
     *          [com.galvemex.mobilesdk.services.common.ResultState.FAILED] - Returns with error.
     */
    public fun <T : HealthValue> getAverage(
        metric: HealthStatisticsMetric,
        interval: DateInterval,
        timeUnit: AverageStatisticsTimeUnit,
        mode: HealthDataGroupingMode = HealthDataGroupingMode.GROUPED,
        result: (AsyncResult<Map<DeviceInfo, T>, SMError>) -> Unit
    )

    /**
     * Fetch a total divided to smaller time breakdown units for a specific time interval.
     * Time units will have a range always within [interval]. On the other hand, [interval] bounds will be determined so they comply with preferred [breakdownTimeUnit].
     * >Information:
     * NOTE: Interval start date will be shortened to instant [breakdownTimeUnit]. Interval end date will round up to the following instant [breakdownTimeUnit].
     *
     * @param metric Metric that is fetched.
     * @param interval Inverval for which the total is fetched for.
     * @param breakdownTimeUnit Time unit to which the fetched total should be broken down to.
     * @param mode [HealthDataGroupingMode] to use.
     *
     * @return Map of hearing device address and fetched breakdown total value. [AsyncResult] to [result] closure, which contains (and can be handled by)
     *      switch on [com.galvemex.mobilesdk.services.common.ResultState]
     *          [com.galvemex.mobilesdk.services.common.ResultState.SUCCEEDED] - Returns with breakdown values.
     *          [com.galvemex.mobilesdk.services.common.ResultState.FAILED] - Returns with error.
     */
    public fun <T : HealthValue> getBreakdownTotal(
        metric: HealthStatisticsMetric,
        interval: DateInterval,
        breakdownTimeUnit: BreakdownTotalStatisticsTimeUnit,
        mode: HealthDataGroupingMode = HealthDataGroupingMode.GROUPED,
        result: (AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<T>>, SMError>) -> Unit
    )

    /**
     * Fetch an average of a total breakdown for smaller time units for a specific time interval.
     * Time units will have a range always within [interval]. On the other hand, [interval] bounds will be determined so they comply with preferred [breakdownTimeUnit].
     * Each averaged value of a time unit will be determined by [averageTimeUnit] which is used for normalized data across different time measurements.
     * >Information:
     * NOTE: Interval start date will be shortened to instant [breakdownTimeUnit]. Interval end date will round up to the following instant [breakdownTimeUnit].
     *
     * @param metric Metric that is fetched.
     * @param interval Inverval for which the total is fetched for.
     * @param breakdownTimeUnit Time unit to which the fetched total should be broken down to.
     * @param averageTimeUnit Time unit which is used for the average calculation.
     * @param mode [HealthDataGroupingMode] to use.
     *
     * @return Map of hearing device address and fetched breakdown average value. [AsyncResult] to [result] closure, which contains (and can be handled by)
     *      switch on [com.galvemex.mobilesdk.services.common.ResultState]
     *          [com.galvemex.mobilesdk.services.common.ResultState.SUCCEEDED] - Returns with breakdown average values.
     *          [com.galvemex.mobilesdk.services.common.ResultState.FAILED] - Returns with error.
     */
    public fun <T : HealthValue> getBreakdownAverage(
        metric: HealthStatisticsMetric,
        interval: DateInterval,
        breakdownTimeUnit: BreakdownAverageStatisticsTimeUnit,
        averageTimeUnit: AverageStatisticsTimeUnit,
        mode: HealthDataGroupingMode = HealthDataGroupingMode.GROUPED,
        result: (AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<T>>, SMError>) -> Unit
    )
}

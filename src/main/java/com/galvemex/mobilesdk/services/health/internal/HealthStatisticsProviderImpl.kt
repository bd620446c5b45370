/*
 * Adapts SDK health statistics requests to the HealthCompStatistics layer and answers totals,
 * averages and per-period breakdowns for each device. Each public method runs its work inside the
 * block handed to serviceImpl.asyncCondCheckDisposed. There it converts its SDK arguments (metric,
 * interval, time units, grouping mode) to component types, picks a branch by metric, and passes
 * the resulting AsyncResult to the caller's callback once at the end of the block. Total and
 * average calls choose the component value class per metric and map each value through
 * toSdkHealthValue. Breakdown calls share one local helper per method and differ by metric only
 * through the converted metric type. Heart-rate statistics are rejected for total, average and
 * breakdown average, but fetched for breakdown total.
 */
package com.galvemex.mobilesdk.services.health.internal

import android.os.Handler
import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval as CompDateInterval
import com.galvemex.health.log.AverageStatisticsTimeUnit as CompAverageStatisticsTimeUnit
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.health.AverageStatisticsTimeUnit
import com.galvemex.mobilesdk.services.health.BreakdownAverageStatisticsTimeUnit
import com.galvemex.mobilesdk.services.health.BreakdownTotalStatisticsTimeUnit
import com.galvemex.mobilesdk.services.health.DeviceInfo
import com.galvemex.mobilesdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthStatisticsBreakdown
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric
import com.galvemex.mobilesdk.services.health.HealthStatisticsProvider
import com.galvemex.mobilesdk.services.health.HealthValue

// Constructor(s)
internal class HealthStatisticsProviderImpl(
    private val serviceImpl: HealthServiceImpl,
    private val healthCompStatistics: HealthCompStatistics
) :
    HealthStatisticsProvider {
    /**
     * Taken from the service at construction, so it is the service's own instance; in this class
     * it is used only to build devicesSupportedMetrics.
     */
    private val handler: Handler = serviceImpl.handler
    /**
     * Also the service's own instance, passed only to the observable below.
     */
    private val logger: Logger = serviceImpl.logger

    // Protocol Properties
    override val devicesSupportedMetrics: Observable<Map<String, Set<HealthStatisticsMetric>>> =
        Observable(mapOf(), handler, logger)

    /**
     * Returns each device's sum of one metric over interval. T is chosen by the caller, not
     * derived from metric: the branch fixes only the component value class, and
     * toSdkHealthValue<X, T> produces T from it. Example: DISTANCE calls total<Distance>(type,
     * compInterval, isCombined) and maps each Distance value to T.
     */
    override fun <T : HealthValue> getTotal(
        metric: HealthStatisticsMetric,
        interval: DateInterval,
        mode: HealthDataGroupingMode,
        result: (AsyncResult<Map<DeviceInfo, T>, SMError>) -> Unit
    ) {
        // Everything below, the callback included, runs inside the block given to
        // asyncCondCheckDisposed, so whether the work runs, and on which thread, is decided by
        // that helper.
        serviceImpl.asyncCondCheckDisposed {
            // All three conversions run before the metric switch, so they also run for the
            // heart-rate branch, which never calls the component.
            val type = metric.toCompMetric()
            val compInterval = interval.toCompDateInterval()
            val isCombined = mode.toHealthIsCombined()

            // The when is used as an expression over the metric enum, so it must be exhaustive:
            // adding a HealthStatisticsMetric value stops compilation until a branch is added here
            // and in the other three methods.
            val asyncResult: AsyncResult<Map<DeviceInfo, T>, SMError> = when (metric) {
                HealthStatisticsMetric.STEP_COUNT -> healthCompStatistics.total<StepCount>(
                    type,
                    compInterval,
                    isCombined
                ).toAsyncResults { it: StepCount ->
                    it.toSdkHealthValue<StepCount, T>()
                }
                HealthStatisticsMetric.USAGE_TIME -> healthCompStatistics.total<WearingTime>(
                    type,
                    compInterval,
                    isCombined
                ).toAsyncResults { it: WearingTime ->
                    it.toSdkHealthValue<WearingTime, T>()
                }
                HealthStatisticsMetric.DISTANCE -> healthCompStatistics.total<Distance>(
                    type,
                    compInterval,
                    isCombined
                ).toAsyncResults { it: Distance ->
                    it.toSdkHealthValue<Distance, T>()
                }
                HealthStatisticsMetric.AMBIENT_TIME_STATISTICS -> healthCompStatistics.total<AmbientTimeStatistics>(
                    type,
                    compInterval,
                    isCombined
                ).toAsyncResults { it: AmbientTimeStatistics ->
                    it.toSdkHealthValue<AmbientTimeStatistics, T>()
                }
                // Heart rate gets a Failure built on the spot; healthCompStatistics is not called
                // and no value is converted.
                HealthStatisticsMetric.HEART_RATE_STATISTICS -> AsyncResult.Failure(
                    SMError.InternalError(
                        "Average statistic for Heart Rate is not supported."
                    )
                )
                HealthStatisticsMetric.ACTIVITY_LEVEL_TIME -> healthCompStatistics.total<ActivityLevelTime>(
                    type,
                    compInterval,
                    isCombined
                ).toAsyncResults { it: ActivityLevelTime ->
                    it.toSdkHealthValue<ActivityLevelTime, T>()
                }
                HealthStatisticsMetric.ENERGY -> healthCompStatistics.total<Energy>(
                    type,
                    compInterval,
                    isCombined
                ).toAsyncResults { it: Energy ->
                    it.toSdkHealthValue<Energy, T>()
                }
                HealthStatisticsMetric.STREAMING_TIME -> healthCompStatistics.total<StreamingTime>(
                    type,
                    compInterval,
                    isCombined
                ).toAsyncResults { it: StreamingTime ->
                    it.toSdkHealthValue<StreamingTime, T>()
                }
            }

            // Called once, after the when has finished, with whichever AsyncResult the chosen
            // branch produced.
            result(asyncResult)
        }
    }

    /**
     * Same flow as getTotal plus an averaging unit, which is sent to the component's average call
     * after the interval, so the component does the averaging. Example: ENERGY calls
     * average<Energy>(type, compInterval, compAverageTimeUnit, isCombined) and maps each Energy
     * value to T.
     */
    override fun <T : HealthValue> getAverage(
        metric: HealthStatisticsMetric,
        interval: DateInterval,
        timeUnit: AverageStatisticsTimeUnit,
        mode: HealthDataGroupingMode,
        result: (AsyncResult<Map<DeviceInfo, T>, SMError>) -> Unit
    ) {
        // As in getTotal, the conversions, the fetch and the callback all happen inside this
        // block.
        serviceImpl.asyncCondCheckDisposed {
            val type = metric.toCompMetric()
            val compInterval = interval.toCompDateInterval()
            // Unlike in getBreakdownAverage, this unit goes straight to the component call rather
            // than being applied to data already fetched.
            val compAverageTimeUnit = timeUnit.toCompAverageStatisticsTimeUnit()
            val isCombined = mode.toHealthIsCombined()

            val asyncResult: AsyncResult<Map<DeviceInfo, T>, SMError> = when (metric) {
                HealthStatisticsMetric.STEP_COUNT -> healthCompStatistics.average<StepCount>(
                    type,
                    compInterval,
                    compAverageTimeUnit,
                    isCombined
                ).toAsyncResults { it: StepCount ->
                    it.toSdkHealthValue<StepCount, T>()
                }
                HealthStatisticsMetric.USAGE_TIME -> healthCompStatistics.average<WearingTime>(
                    type,
                    compInterval,
                    compAverageTimeUnit,
                    isCombined
                ).toAsyncResults { it: WearingTime ->
                    it.toSdkHealthValue<WearingTime, T>()
                }
                HealthStatisticsMetric.DISTANCE -> healthCompStatistics.average<Distance>(
                    type,
                    compInterval,
                    compAverageTimeUnit,
                    isCombined
                ).toAsyncResults { it: Distance ->
                    it.toSdkHealthValue<Distance, T>()
                }
                HealthStatisticsMetric.AMBIENT_TIME_STATISTICS -> healthCompStatistics.average<AmbientTimeStatistics>(
                    type,
                    compInterval,
                    compAverageTimeUnit,
                    isCombined
                ).toAsyncResults { it: AmbientTimeStatistics ->
                    it.toSdkHealthValue<AmbientTimeStatistics, T>()
                }
                // Rejected without a component call, the same way as in getTotal.
                HealthStatisticsMetric.HEART_RATE_STATISTICS -> AsyncResult.Failure(
                    SMError.InternalError(
                        "Average statistic for Heart Rate is not supported."
                    )
                )
                HealthStatisticsMetric.ACTIVITY_LEVEL_TIME -> healthCompStatistics.average<ActivityLevelTime>(
                    type,
                    compInterval,
                    compAverageTimeUnit,
                    isCombined
                ).toAsyncResults { it: ActivityLevelTime ->
                    it.toSdkHealthValue<ActivityLevelTime, T>()
                }
                HealthStatisticsMetric.ENERGY -> healthCompStatistics.average<Energy>(
                    type,
                    compInterval,
                    compAverageTimeUnit,
                    isCombined
                ).toAsyncResults { it: Energy ->
                    it.toSdkHealthValue<Energy, T>()
                }
                HealthStatisticsMetric.STREAMING_TIME -> healthCompStatistics.average<StreamingTime>(
                    type,
                    compInterval,
                    compAverageTimeUnit,
                    isCombined
                ).toAsyncResults { it: StreamingTime ->
                    it.toSdkHealthValue<StreamingTime, T>()
                }
            }

            // Invoked once with the mapped per-device averages or the heart-rate Failure.
            result(asyncResult)
        }
    }

    /**
     * Returns each device's series of totals split by breakdownTimeUnit across interval. Unlike
     * getTotal, no branch names a value class. Every metric goes through doGetBreakdownTotal with
     * identical arguments, and the metric reaches the component only as the converted type.
     */
    override fun <T : HealthValue> getBreakdownTotal(
        metric: HealthStatisticsMetric,
        interval: DateInterval,
        breakdownTimeUnit: BreakdownTotalStatisticsTimeUnit,
        mode: HealthDataGroupingMode,
        result: (AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<T>>, SMError>) -> Unit
    ) {
        // The whole request, the callback included, runs inside the disposal-checking block.
        serviceImpl.asyncCondCheckDisposed {
            val type = metric.toCompMetric()
            val compInterval = interval.toCompDateInterval()
            // Converted to the component TimeUnit that breakdown takes as its second argument.
            val compTimeUnit = breakdownTimeUnit.toCompTimeUnit()
            val isCombined = mode.toHealthIsCombined()

            // Declared locally so it can use the enclosing function's T and healthCompStatistics.
            // Its parameters shadow the outer vals of the same names, and every branch passes
            // exactly those vals.
            fun doGetBreakdownTotal(
                type: MetricType,
                compTimeUnit: TimeUnit,
                compInterval: CompDateInterval,
                isCombined: Boolean
            ): AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<T>>, SMError> {
                // breakdown takes the time unit before the interval, the reverse of total's order,
                // so keep the argument order when editing. Nothing is passed as the component
                // value type.
                return healthCompStatistics.breakdown<Nothing>(
                    type,
                    compTimeUnit,
                    compInterval,
                    isCombined
                ).toAsyncResults {
                    // Converts each component breakdown into the SDK HealthStatisticsBreakdown
                    // typed by the caller's T.
                    it.toSdkHealthStatisticsBreakdown<Nothing, T>()
                }
            }

            // Every branch makes the same call, so the switch only keeps exhaustiveness. To treat
            // one metric differently, change its branch, as getBreakdownAverage does for heart
            // rate.
            val asyncResult: AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<T>>, SMError> =
                when (metric) {
                    HealthStatisticsMetric.STEP_COUNT -> doGetBreakdownTotal(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined
                    )
                    HealthStatisticsMetric.USAGE_TIME -> doGetBreakdownTotal(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined
                    )
                    HealthStatisticsMetric.DISTANCE -> doGetBreakdownTotal(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined
                    )
                    HealthStatisticsMetric.AMBIENT_TIME_STATISTICS -> doGetBreakdownTotal(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined
                    )
                    // Heart rate is not rejected here, unlike in the other three methods; it is
                    // fetched like any other metric.
                    HealthStatisticsMetric.HEART_RATE_STATISTICS -> doGetBreakdownTotal(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined
                    )
                    HealthStatisticsMetric.ACTIVITY_LEVEL_TIME -> doGetBreakdownTotal(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined
                    )
                    HealthStatisticsMetric.ENERGY -> doGetBreakdownTotal(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined
                    )
                    HealthStatisticsMetric.STREAMING_TIME -> doGetBreakdownTotal(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined
                    )
                }

            // Called once with the per-device breakdowns or whatever failure the helper's result
            // carries.
            result(asyncResult)
        }
    }

    /**
     * Returns per-device breakdowns like getBreakdownTotal, then rescales each fetched breakdown
     * to an average per averageTimeUnit on this side rather than asking the component for
     * averages. Example: STEP_COUNT fetches the breakdown by compTimeUnit, runs
     * convertToAverage(compAverageTimeUnit) on it, then converts the result to
     * HealthStatisticsBreakdown<T>.
     */
    override fun <T : HealthValue> getBreakdownAverage(
        metric: HealthStatisticsMetric,
        interval: DateInterval,
        breakdownTimeUnit: BreakdownAverageStatisticsTimeUnit,
        averageTimeUnit: AverageStatisticsTimeUnit,
        mode: HealthDataGroupingMode,
        result: (AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<T>>, SMError>) -> Unit
    ) {
        // As in the other methods, fetching and reporting happen inside this block.
        serviceImpl.asyncCondCheckDisposed {
            val type = metric.toCompMetric()
            val compInterval = interval.toCompDateInterval()
            // Sets the unit the fetched breakdown is split by; averageTimeUnit only rescales the
            // values afterwards.
            val compTimeUnit = breakdownTimeUnit.toCompTimeUnit()
            val isCombined = mode.toHealthIsCombined()
            // Converted up front like the others, so it runs even when the heart-rate branch fails
            // without using it.
            val compAverageTimeUnit = averageTimeUnit.toCompAverageStatisticsTimeUnit()

            // Fetches the total breakdown and converts each entry to an average per compAverageTimeUnit
            fun doGetBreakdownAverage(
                type: MetricType,
                compTimeUnit: TimeUnit,
                compInterval: CompDateInterval,
                isCombined: Boolean,
                compAverageTimeUnit: CompAverageStatisticsTimeUnit
            ): AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<T>>, SMError> {
                // The same fetch as in doGetBreakdownTotal; only the mapping step after it
                // differs.
                return healthCompStatistics.breakdown<Nothing>(
                    type,
                    compTimeUnit,
                    compInterval,
                    isCombined
                ).toAsyncResults {
                    // convertToAverage works on the component breakdown, and only its output is
                    // converted to the SDK type. Swapping the two calls would require the
                    // averaging to exist on the SDK type instead.
                    it.convertToAverage(compAverageTimeUnit).toSdkHealthStatisticsBreakdown<Nothing, T>()
                }
            }

            val asyncResult: AsyncResult<Map<DeviceInfo, HealthStatisticsBreakdown<T>>, SMError> =
                when (metric) {
                    HealthStatisticsMetric.STEP_COUNT -> doGetBreakdownAverage(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined,
                        compAverageTimeUnit
                    )
                    HealthStatisticsMetric.USAGE_TIME -> doGetBreakdownAverage(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined,
                        compAverageTimeUnit
                    )
                    HealthStatisticsMetric.DISTANCE -> doGetBreakdownAverage(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined,
                        compAverageTimeUnit
                    )
                    HealthStatisticsMetric.AMBIENT_TIME_STATISTICS -> doGetBreakdownAverage(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined,
                        compAverageTimeUnit
                    )
                    // Heart rate fails here with its own message and is never fetched, whereas
                    // getBreakdownTotal does fetch it.
                    HealthStatisticsMetric.HEART_RATE_STATISTICS -> AsyncResult.Failure(
                        SMError.InternalError(
                            "Failed to getBreakdownAverage(), reason: heart rate statistics metric not supported"
                        )
                    )
                    HealthStatisticsMetric.ACTIVITY_LEVEL_TIME -> doGetBreakdownAverage(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined,
                        compAverageTimeUnit
                    )
                    HealthStatisticsMetric.ENERGY -> doGetBreakdownAverage(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined,
                        compAverageTimeUnit
                    )
                    HealthStatisticsMetric.STREAMING_TIME -> doGetBreakdownAverage(
                        type,
                        compTimeUnit,
                        compInterval,
                        isCombined,
                        compAverageTimeUnit
                    )
                }

            // Called once with the averaged breakdowns or the heart-rate Failure.
            result(asyncResult)
        }
    }
}

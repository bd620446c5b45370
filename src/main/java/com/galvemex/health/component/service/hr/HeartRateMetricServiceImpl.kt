/*
 * Builds per-device heart rate breakdowns from logs read through the data coordinator. breakdown
 * takes either a combined log or the per-device logs, drops zero values, then splits each log into
 * buckets of the given time unit within the requested interval. Each bucket records a min-max
 * range for each measurement mode. For any unit other than Hour, it also adds a resting range:
 * getDayMinRestingValuesMap computes daily resting values once per log, and
 * getIntervalMinRestingRange narrows them to the days in each bucket.
 */
package com.galvemex.health.component.service.hr

import com.galvemex.health.component.service.Combiner
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.getHealthSupportedDeviceSet
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.extension.orEmpty
import com.galvemex.health.log.extension.sample
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.breakdown.filterLogZeroValues
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.HeartRateRange
import com.galvemex.health.model.log.HeartRateRanges
import com.galvemex.health.model.log.accuracy
import com.galvemex.health.utils.DateTimeUtils
import com.galvemex.health.utils.datetime.Interval
import com.galvemex.health.utils.percentile
import com.galvemex.health.utils.toDateInterval
import java.time.Instant
import java.time.ZoneId
import kotlin.math.roundToInt

/**
 * By default the combiner is built from the same device manager and data coordinator passed in
 * here.
 */
internal class HeartRateMetricServiceImpl(
    private val deviceManager: DeviceManager,
    private val dataCoordinator: DataCoordinator,
    private val featuresHandler: SupportedFeaturesHandler,
    private val combiner: Combiner = Combiner(deviceManager, dataCoordinator),
) : HeartRateMetricService {
    override suspend fun getHeartRateLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<HeartRate>> =
        dataCoordinator.getHealthLog(request)

    override suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean,
    ): Map<DeviceInfo, HealthValueBreakdown<HeartRateRanges>> {
        // The bare interval is used for sampling, while the full request.interval is kept in each
        // result as its fetch interval.
        val requestedInterval = request.interval.interval
        val result =
            if (isCombined) {
                combiner
                    .getCombinedCroppedHealthLog(request)
            } else {
                // On the non-combined path, the raw per-device logs go through orEmpty with the
                // set of health-supported devices taken from the feature handler.
                val healthData = getHeartRateLog(request)
                healthData
                    .orEmpty(deviceManager.getHealthSupportedDeviceSet(featuresHandler))
            }

        return result
            .mapValues { (_, log) ->
                val zeroValuesFilteredLog = HealthLog(log.items.filterLogZeroValues())
                // Daily resting values are computed once over the whole filtered log, not per
                // bucket, so each bucket reads the values of every day in the log that it touches.
                val dayMinRestingValuesMap = getDayMinRestingValuesMap(zeroValuesFilteredLog, zoneId)
                // Breakdown statistics values
                val statisticsItems =
                    zeroValuesFilteredLog
                        .sample(unit = timeUnit, interval = requestedInterval, zoneId = zoneId)
                        .map { (interval, samples) ->
                            val hrLogItems = samples.map { it.value }
                            // Grouping by mode leaves each list with a single mode, so every range
                            // is a min-max taken within that mode.
                            val measurementModeList = hrLogItems.groupBy { it.measurementMode }
                            val heartRateRangeMap = measurementModeList.toHRRangeMap()
                            if (timeUnit !is TimeUnit.Hour) {
                                // The range of daily resting values for the bucket's days is
                                // stored under MIN_DAILY_RESTING and replaces any range the
                                // samples produced for that mode. No entry is added when no day in
                                // the bucket qualified.
                                val dailyMinRestingRange = getIntervalMinRestingRange(dayMinRestingValuesMap, interval, zoneId)
                                dailyMinRestingRange?.let {
                                    heartRateRangeMap[HeartRate.MeasurementMode.MIN_DAILY_RESTING] = it
                                }
                            }
                            HealthValueBreakdown.Item(
                                data = HeartRateRanges(heartRateRangeMap),
                                interval = interval.toDateInterval(),
                                accuracy = samples.accuracy,
                            )
                        }
                HealthValueBreakdown(breakdownData = statisticsItems, breakdownFetchInterval = request.interval)
            }
    }

    /**
     * Example: a day with 12 PERIODIC_RESTING items that have a quality factor of 60 or more and
     * end that day in zoneId yields one entry. Its key is that day's start, and its value is the
     * 10th percentile of their heart rates, rounded. A day with only 9 such items gets no entry.
     */
    internal fun getDayMinRestingValuesMap(heartRateLog: HealthLog<HeartRate>, zoneId: ZoneId): Map<Instant, Int> {
        // collect all items that PERIODIC_RESTING (only this metric is used for calculation day min resting values)
        // only measurements with QF >= DAILY_RESTING_QUALITY_FACTOR_MIN_VALUE are used
        val dayRestingHRLogItemList =
            heartRateLog.items.filter {
                it.value.measurementMode == HeartRate.MeasurementMode.PERIODIC_RESTING &&
                    it.value.qualityFactor >= DAILY_RESTING_QUALITY_FACTOR_MIN_VALUE
            }

        // group by the day of the measurement end (based on ZoneId)
        val groupedDailyRestingItems =
            dayRestingHRLogItemList
                .groupBy {
                    // Keying by end time places a measurement that spans midnight on the day it
                    // ends.
                    DateTimeUtils.getStartOfDay(it.context.reconstructedTime.end, zoneId)
                }

        // calculates min resting value for days with enough measurements
        return groupedDailyRestingItems
            .filterValues { value -> value.size >= DAILY_RESTING_MIN_MEASUREMENTS_NUMBER }
            .mapValues { item ->
                item.value
                    .map { it.value.heartRate }
                    .percentile(DAILY_RESTING_PERCENTILE_VALUE)
                    .roundToInt()
            }
    }

    internal fun getIntervalMinRestingRange(
        dayMinRestingItemMap: Map<Instant, Int>,
        interval: Interval,
        zoneId: ZoneId,
    ): HeartRateRange? {
        // Snapping the start to midnight lets a bucket that starts mid-day still count that day,
        // whose key would otherwise fall before the start.
        val intervalStart = DateTimeUtils.getStartOfDay(interval.start, zoneId)
        val intervalEnd = interval.end

        val intervalRestingItemMap =
            dayMinRestingItemMap.filter {
                // start - inclusive - calculates resting HR also for the first day of interval
                // end - exclusive
                it.key >= intervalStart && it.key < intervalEnd
            }
        val minRestingInInterval = intervalRestingItemMap.values.minOrNull()
        val maxRestingInInterval = intervalRestingItemMap.values.maxOrNull()
        // Example: day values of 52, 49 and 55 inside the bucket give the range 49..55, and no
        // qualifying day gives null.
        return if (minRestingInInterval != null && maxRestingInInterval != null) {
            HeartRateRange(minRestingInInterval, maxRestingInInterval)
        } else {
            null
        }
    }
}

/**
 * Percentile taken over a day's resting heart rates.
 */
private const val DAILY_RESTING_PERCENTILE_VALUE = 10

/**
 * Fewest qualifying measurements a day needs to get a resting value.
 */
private const val DAILY_RESTING_MIN_MEASUREMENTS_NUMBER = 10

/**
 * Lowest quality factor a periodic resting measurement may have and still count.
 */
private const val DAILY_RESTING_QUALITY_FACTOR_MIN_VALUE = 60

private fun Map<HeartRate.MeasurementMode, List<HeartRate>>.toHRRangeMap(): MutableMap<HeartRate.MeasurementMode, HeartRateRange> =
    this
        .mapValues {
            it.value.toHeartRange()
        }.filterValues { heartRateRange -> heartRateRange != null }
        .mapValues {
            // The null filter just before lets this assertion hold, and the map is mutable so
            // breakdown can add the daily resting entry.
            it.value!!
        }.toMutableMap()

/**
 * Returns null for an empty or mixed-mode list; otherwise the lowest and highest heart rate form
 * the range.
 */
private fun List<HeartRate>.toHeartRange(): HeartRateRange? {
    if (this.isEmpty()) return null
    // Collects only for one MM as we would like to calculate range inside MM
    val measurementMode = this.first().measurementMode
    // ensure all HR values are for the same MM if not hr range can't be calculated
    if (!this.all { it.measurementMode == measurementMode }) return null
    val minHR = this.minOfOrNull { it.heartRate }
    val maxHR = this.maxOfOrNull { it.heartRate }
    return if (minHR != null && maxHR != null) HeartRateRange(minHR, maxHR) else null
}

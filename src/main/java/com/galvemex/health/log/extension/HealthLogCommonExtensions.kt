/*
 * Turns a health log's timed items into per-bucket figures, and provides helpers to filter, group,
 * null-guard and scale them. Each item's time span is rebuilt from its reconstructed end and its
 * duration in seconds. calculateIntervalsRatio measures what share of that span falls inside a
 * target interval, and inInterval and rationItemsValue scale values by that share. breakdown
 * combines these: it cuts an interval into buckets, sums the scaled values of the overlapping
 * items in each bucket, and falls back to defaultItem for empty buckets. sample instead places
 * whole items into buckets by end time, without scaling.
 */
package com.galvemex.health.log.extension

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.toInterval
import com.galvemex.health.logger.logD
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRateRanges
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.model.log.accuracy
import com.galvemex.health.utils.createBuckets
import com.galvemex.health.utils.toDateInterval
import com.galvemex.health.utils.datetime.Interval
import java.time.Instant
import java.time.ZoneId
import kotlin.reflect.KClass

private const val ZERO_DURATION = 0L

private const val TAG = "HealthLogCommonExt"

private const val NO_INTERSECTION_COEFFICIENT = 0.0
private const val FULL_INTERSECTION_COEFFICIENT = 1.0

/**
 * Builds an all-zero value of the given class that sums can start from or that can stand in for no
 * data. Unlisted classes throw IllegalArgumentException, and HeartRateRanges is not handled here
 * although the MetricType overload handles it. The cast to T is unchecked.
 */
fun <T : HealthValue<T>> defaultItem(clazz: KClass<T>): T = when (clazz) {
    StepCount::class -> StepCount(0, 0, 0)
    Distance::class -> Distance(0, 0)
    StreamingTime::class -> StreamingTime(0, 0, 0, 0, 0, 0, 0)
    WearingTime::class -> WearingTime(0)
    Energy::class -> Energy(0, 0, 0, 0)
    AmbientTime::class -> AmbientTime(0, 0, 0, 0, 0, 0, 0, 0)
    AmbientTimeStatistics::class -> AmbientTimeStatistics(0, 0, 0, 0, 0, 0, 0)
    ActivityLevelTime::class -> ActivityLevelTime(0, 0, 0, 0, 0, 0, 0)
    else -> throw IllegalArgumentException("Default value providing for ${clazz.simpleName} class isn't implemented")
} as T

/**
 * Gives the same zero values keyed by metric type. USAGE_TIME maps to WearingTime and
 * HEART_RATE_STAT maps to an empty HeartRateRanges; any other type throws.
 */
fun <T : HealthValue<T>> defaultItem(type: MetricType): T = when (type) {
    MetricType.STEP_COUNT -> StepCount(0, 0, 0)
    MetricType.DISTANCE -> Distance(0, 0)
    MetricType.STREAMING_TIME -> StreamingTime(0, 0, 0, 0, 0, 0, 0)
    MetricType.USAGE_TIME -> WearingTime(0)
    MetricType.ENERGY -> Energy(0, 0, 0, 0)
    MetricType.HEART_RATE_STAT -> HeartRateRanges(emptyMap())
    MetricType.AMBIENT_TIME -> AmbientTime(0, 0, 0, 0, 0, 0, 0, 0)
    MetricType.AMBIENT_TIME_STATISTICS ->
        AmbientTimeStatistics(0, 0, 0, 0, 0, 0, 0)
    MetricType.ACTIVITY_LEVEL_TIME -> ActivityLevelTime(0, 0, 0, 0, 0, 0, 0)
    else -> throw IllegalArgumentException("Default value providing for $type isn't implemented")
} as T

fun <T : HealthValue<T>> HealthLog<T>.sample(
    unit: TimeUnit,
    interval: Interval,
    zoneId: ZoneId = ZoneId.systemDefault()
): Map<Interval, List<HealthLog.Item<T>>> {
    val buckets: List<Interval> = interval.createBuckets(unit, zoneId)

    // Each bucket maps to the items whose end lies in (start, end]. An item ending exactly at a
    // bucket's start falls into the previous bucket, and items ending outside every bucket appear
    // nowhere. Buckets with no items still appear, with an empty list.
    return buckets.associate { bucket ->
        val items = items.filter {
            val itemEndTime = it.context.reconstructedTime.end
            itemEndTime > bucket.start && itemEndTime <= bucket.end
        }
        bucket to items
    }
}

fun <T : HealthValue<T>> HealthLog<T>.sample(
    unit: TimeUnit,
    dateInterval: DateInterval,
    zoneId: ZoneId
): Map<Interval, List<HealthLog.Item<T>>> {
    return sample(
        unit,
        dateInterval.toInterval(),
        zoneId
    )
}

fun <T : HealthValue<T>> HealthLog<T>.breakdown(
    type: MetricType,
    unit: TimeUnit,
    interval: Interval,
    zoneId: ZoneId = ZoneId.systemDefault()
) : HealthValueBreakdown<T> {
    val buckets: List<Interval> = interval.createBuckets(unit, zoneId)
    val resultList = mutableListOf<HealthValueBreakdown.Item<T>>()


    // Keys each item by its span rebuilt from end and duration. Items sharing the same span
    // collapse to the last one.
    val itemsAtLogIntervals = items.associateBy {
        extractLogIntervalUsingEnd(
            reconstructedTime = it.context.reconstructedTime,
            duration = it.context.interval.duration
        )
    }

    buckets.forEach { bucket ->
        val filteredLogItemMap = itemsAtLogIntervals.filterKeys { interval ->
            interval.overlaps(bucket)
        }
        // Each overlapping item adds only its share inside the bucket: a value of 600 spread over
        // 10:00–11:00 adds 300 to a 10:30–11:30 bucket. A bucket with no overlapping item gets the
        // zero value of type.
        val value = if (filteredLogItemMap.isEmpty()) defaultItem(type) else
            filteredLogItemMap.map { (logInterval, logItem) ->
                logItem.value.inInterval(logInterval, bucket)
            }.reduce { acc, t ->
                acc.plus(t)
            }
        // Accuracy comes from the whole overlapping items, not from their scaled shares.
        val accuracy = filteredLogItemMap.values.toList().accuracy
        resultList.add(
            HealthValueBreakdown.Item(
                value,
                bucket.toDateInterval(),
                accuracy
            )
        )
    }

    return HealthValueBreakdown(
        resultList,
        interval.toDateInterval(),
    )

}

/**
 * The span runs duration seconds back from the reconstructed end, and the reconstructed start is
 * ignored. For example, an end of 12:00 with a duration of 900 gives 11:45–12:00.
 */
private fun extractLogIntervalUsingEnd(
    reconstructedTime: ReconstructedTime,
    duration: Int
) = Interval.of(reconstructedTime.end.minusSeconds(duration.toLong()), reconstructedTime.end)

fun <T : HealthValue<T>> HealthLog<T>.filter(date: Instant, zoneId: ZoneId = ZoneId.systemDefault()): HealthLog<T> {
    val filteredItems = items.filter {
        // Items without a start are judged by their end alone, and that end must be strictly
        // before date.
        if (it.context.reconstructedTime.start != null)
            // With start set, an item passes only if start and end are both at or before date.
            it.context.reconstructedTime.start <= date && it.context.reconstructedTime.end <= date
        else it.context.reconstructedTime.end < date
    }

    return HealthLog(filteredItems)
}

fun <T : HealthValue<T>> HealthLog<T>.filter(interval: Interval): HealthLog<T> {
    val filteredItems = items.filter {
        if (it.context.reconstructedTime.start != null)
            // Start must be strictly after interval.start, so an item starting exactly at the
            // interval start is excluded. Items without a start have no lower bound and need only
            // an end before interval.end.
            it.context.reconstructedTime.start > interval.start && it.context.reconstructedTime.end <= interval.end
        else it.context.reconstructedTime.end < interval.end
    }
    return HealthLog(filteredItems)
}

fun <T : HealthValue<T>> HealthLog<T>.filter(dateInterval: DateInterval): HealthLog<T> {
    return filter(interval = dateInterval.toInterval())
}

fun <T : HealthValue<T>> HealthLog<T>?.orEmpty(): HealthLog<T> {
    return this ?: HealthLog(emptyList<HealthLog.Item<T>>())
}

/**
 * When predicate is true, a null receiver becomes an empty log; otherwise the receiver, null or
 * not, is returned as is.
 */
fun <T : HealthValue<T>> HealthLog<T>?.orEmptyIf(predicate: () -> Boolean): HealthLog<T>? {
    return if (predicate()) orEmpty() else this
}

/**
 * Each group becomes its own HealthLog, with its items in their original order.
 */
fun <T : HealthValue<T>, V> HealthLog<T>.groupBy(selector: (HealthLog.Item<T>) -> V) =
    items.groupBy(selector).mapValues { (_, list) ->
        HealthLog(items = list)
    }

fun <T : HealthValue<T>> HealthLog<T>.rationItemsValue(interval: Interval): HealthLog<T> {
    logD(TAG, "rationItemsValue $interval")

    // Every item is kept: an item wholly outside interval has its value multiplied by 0 rather
    // than being removed.
    val newItems = items.map {
        val logInterval = extractLogIntervalUsingEnd(
            reconstructedTime = it.context.reconstructedTime,
            duration = it.context.interval.duration
        )
        val ratio = calculateIntervalsRatio(logInterval, interval)
        logD(TAG, "LogItem interval ratio = $ratio")

        it.copy(
            value = it.value.multiply(ratio)
        )
    }

    return HealthLog(newItems)
}

fun <T : HealthValue<T>> HealthValue<T>.inInterval(
    sourceInterval: Interval,
    desiredInterval: Interval
): T {
    return multiply(calculateIntervalsRatio(sourceInterval, desiredInterval))
}

/**
 * executeOperation is invoked only when execute is true, and its own null result passes through
 * unchanged.
 */
suspend fun <T> executeOrNullIf(execute: Boolean, executeOperation: suspend () -> T?): T? {
    return if (execute) {
        executeOperation()
    } else {
        null
    }
}

/**
 * Returns the share of logInterval that lies inside interval, from 0.0 when they don't overlap to
 * 1.0 when logInterval lies fully within it. For example, logInterval 10:00–10:20 (1200 s) and
 * interval 10:15–11:00 overlap by 300 s, which gives 0.25.
 */
fun calculateIntervalsRatio(logInterval: Interval, interval: Interval): Double {
    val ratio = if (logInterval.overlaps(interval)) {
        val logIntervalDuration = logInterval.toDuration().seconds
        // A zero-length log interval that overlaps counts as fully inside, which also avoids
        // dividing by zero.
        val logIntervalValue = if (logIntervalDuration == ZERO_DURATION) {
            FULL_INTERSECTION_COEFFICIENT
        } else {
            val overlapDuration = logInterval.intersection(interval).toDuration()
            // Both durations are taken in whole seconds, so sub-second parts are dropped before
            // dividing.
            overlapDuration.seconds.toDouble() / logIntervalDuration
        }
        logIntervalValue
    } else {
        logD(
            "calculateIntervalsRatio:",
            "Intervals $logInterval and $interval do not overlaps",
        )
        NO_INTERSECTION_COEFFICIENT
    }
    return ratio
}

package com.galvemex.health.model.log

import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.log.extension.calculateIntervalsRatio
import com.galvemex.health.utils.datetime.Interval
import java.time.Duration
import java.time.Instant

data class HealthLog<T : HealthValue<T>>(
    val items: List<Item<T>>,
) {
    data class Item<T>(
        val value: T,
        val context: DeviceLogItemContext
    ) {
        /**
         * Secondary constructor for items with no device context; the context comes from
         * DeviceLogItemContext's no-argument constructor.
         */
        constructor(value: T) : this(
            value,
            DeviceLogItemContext()
        )
    }

    companion object {
        fun <T : HealthValue<T>> empty() = HealthLog<T>(listOf())
    }
}

/**
 * End of the item's statistics window, taken as the reconstructed end time.
 */
val <T: HealthValue<T>> HealthLog.Item<T>.statisticsEnd: Instant get() =
    context.reconstructedTime.end

/**
 * The start is derived backward from the end by the interval length in seconds, not from a
 * reconstructed start; e.g. end 10:00:00 with duration 600 gives 09:50:00.
 */
val <T: HealthValue<T>> HealthLog.Item<T>.statisticsStart: Instant get() =
    context.reconstructedTime.end.minusSeconds(context.interval.duration.toLong())

val <T: HealthValue<T>> HealthLog.Item<T>.statisticsInterval: Interval get() =
    Interval(statisticsStart, statisticsEnd)


/** Returns EXACT if all items are exact, APPROXIMATE otherwise and null for empty input. */
val <T: HealthValue<T>> List<HealthLog.Item<T>>.accuracy: ReconstructedTime.Accuracy? get() =
    if (isEmpty()) null
    else if (allItemsHaveSame(ReconstructedTime.Accuracy.EXACT)) ReconstructedTime.Accuracy.EXACT
    else ReconstructedTime.Accuracy.APPROXIMATE

private fun <T: HealthValue<T>> List<HealthLog.Item<T>>.allItemsHaveSame(accuracy: ReconstructedTime.Accuracy) =
    all { it.context.reconstructedTime.accuracy == accuracy }


/**
 * Each item is split by the given intervals and cropped to every resulting piece, so one item can
 * yield several items or none; item order is kept.
 */
fun <T : HealthValue<T>> HealthLog<T>.crop(intervals: List<Interval>): HealthLog<T> {
    val croppedItems = mutableListOf<HealthLog.Item<T>>()
    items.forEach { item ->
        val allowedIntervals = item.statisticsInterval.split(intervals)
        val croppedByInterval = item.excludeIntervalsExcept(allowedIntervals)
        croppedItems.addAll(croppedByInterval)
    }
    return HealthLog(croppedItems)
}

/** @return Item which found by index if its context matches targetContext or first item having targetContext or null */
fun <T: HealthValue<T>> List<HealthLog.Item<T>>.findByContextIndexedOrNull(
    index: Int,
    targetContext: DeviceLogItemContext
): HealthLog.Item<T>? =
    getOrNull(index)?.takeIf { it.context == targetContext }
        ?: firstOrNull { item -> item.context == targetContext }

/**
 * Crops the item to each of the given intervals.
 *
 * @return One cropped item per interval that intersects the item, or an empty collection.
 */
fun <T : HealthValue<T>> HealthLog.Item<T>.excludeIntervalsExcept(intervals: List<Interval>): List<HealthLog.Item<T>> =
    intervals.mapNotNull { allowedInterval -> excludeIntervalsExcept(allowedInterval) }


/**
 * Exclude all parts of the interval which are not matching allowedInterval.
 * If there is no intersection it will return null.
 */
fun <T : HealthValue<T>> HealthLog.Item<T>.excludeIntervalsExcept(allowedInterval: Interval): HealthLog.Item<T>? {
    val interval = statisticsInterval
    val croppedInterval = interval.intersectionOrNull(allowedInterval) ?: return null
    // Items losing one second or less are returned unchanged, which avoids rescaling for
    // rounding-sized differences; e.g. 600s cropped to 599s stays whole.
    if (interval.toDuration().seconds - croppedInterval.toDuration().seconds > 1) {
        // The value is scaled by the ratio from calculateIntervalsRatio, so a partly kept item
        // contributes a proportional share.
        val ratio = calculateIntervalsRatio(interval, croppedInterval)
        val croppedValue = value.multiply(ratio)
        // The device start time moves forward by the gap between the original and cropped starts;
        // abs() keeps the offset positive, since the cropped start is never earlier.
        val croppedStartTime =
            context.interval.startTime + Duration.between(
                croppedInterval.start,
                interval.start
            ).abs().seconds
                .toInt()
        val croppedContext = DeviceLogItemContext(
            DeviceLogItemContext.Interval(
                context.interval.bootCycleId, croppedStartTime, croppedInterval
                    .toDuration()
                    .seconds
                    .toInt()
            ),
            ReconstructedTime(croppedInterval.start, croppedInterval.end, ReconstructedTime.Accuracy.EXACT),
            context.sequenceNumber,
            context.deviceInfo
        )
        return HealthLog.Item(croppedValue, croppedContext)
    }
    return this
}

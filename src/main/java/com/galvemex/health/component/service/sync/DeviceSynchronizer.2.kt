package com.galvemex.health.component.service.sync

import com.galvemex.health.component.DistanceCorrector
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.log.mappers.IntervalLoggingMapper
import com.galvemex.health.log.mappers.UsageTimeMapper
import com.galvemex.health.log.mappers.extractHeartRateHealthLog
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.cache.deviceInfo
import com.galvemex.health.model.cache.filterLogsOf
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.IntervalLogs
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.model.log.plus
import com.galvemex.health.utils.DistanceCorrectionUtils

/**
 * Unused in the shown code of this file.
 */
private const val TAG = "DeviceSynchronizer"

/**
 * Current boot cycle of the most recently synced device
 */
internal val List<DeviceDataSet>.currentBootCycle: ExtBootCycleState
    get() = this.maxByOrNull { it.readAt }?.currentBootCycle ?: throw IllegalStateException()

/**
 * Extract and reduce the device wear-ing times
 */
internal fun List<DeviceDataSet>.retrieveUsageTime(
    bootCycles: Map<Long, BootCycle>,
    bootCyclesToFilter: List<Long>
): HealthLog<WearingTime> =
    if (any { it.chargingData.isNotEmpty() }) {
        // reduce throws on an empty list, so the any() guard above is what keeps an empty receiver
        // from failing; at least one data set then exists to map.
        this.map { it.extractUsageTimeWithFiltering(bootCycles, bootCyclesToFilter) }
            .reduce { acc, next -> acc + next }
    } else {
        // Returned when no data set has charging data, which also covers an empty list.
        HealthLog.empty()
    }

/**
 * Extract and reduce the [IntervalLogs]
 */
internal fun List<DeviceDataSet>.retrieveIntervalLogging(
    bootCycles: List<BootCycle>, distanceCorrector: DistanceCorrector
): IntervalLogs =
    if (any { !it.intervalLoggingData.isEmpty }) {
        // Each data set is mapped and corrected on its own before merging, so distance correction
        // follows that data set's own product key and never spills onto another device's logs.
        this.map { deviceDataSet ->
            with(IntervalLoggingMapper) { deviceDataSet.extractIntervalLogs(bootCycles) }.let { logs ->
                if (distanceCorrector.needsCorrection(deviceDataSet.cacheDevice.productKey)) {
                    DistanceCorrectionUtils.correctDistanceLogs(logs, distanceCorrector)
                } else {
                    logs
                }
            }
        }.reduce { acc, next -> acc + next }
    } else {
        // Also returned when no data set has interval logging data, even if the list is non-empty;
        // data sets without interval data are then not mapped at all.
        IntervalLogs.EMPTY
    }

/**
 * Extract and reduce the [HeartRate] [HealthLog]
 */
internal fun List<DeviceDataSet>.retrieveHeartRateLogs(bootCycles: List<BootCycle>): HealthLog<HeartRate> =
    if (any { !it.heartRateLogsData.isEmpty }) {
        // Every data set is mapped once any one has heart rate data, so data sets with empty heart
        // rate data still pass through the mapper and are merged.
        this.map { deviceDataSet ->
            deviceDataSet.extractHeartRateHealthLog(bootCycles)
        }.reduce { acc, next -> acc + next }
    } else {
        HealthLog.empty()
    }

/**
 * Only charging data from the listed boot cycles is kept before usage time is extracted; an empty
 * filter list is handed straight to filterLogsOf.
 */
internal fun DeviceDataSet.extractUsageTimeWithFiltering(
    bootCycles: Map<Long, BootCycle>,
    bootCyclesToFilter: List<Long>
): HealthLog<WearingTime> =
    UsageTimeMapper.extractUsageTime(deviceInfo, bootCycles, chargingData.filterLogsOf(bootCyclesToFilter))

/**
 * Returns all step count interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.stepCountSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<StepCount>> =
    this?.stepCount?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Returns all distance interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.distanceSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<Distance>> =
    this?.distance?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Returns all energy interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.energySyncedIntervals(bootCycleId: Long): List<HealthLog.Item<Energy>> =
    this?.energy?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Returns all activity level time interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.activityLevelTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<ActivityLevelTime>> =
    this?.activityLevelTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Returns all ambient time interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.ambientTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<AmbientTime>> =
    this?.ambientTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Returns all streaming time interval items from the provided IntervalLogs of the given boot cycle ID
 */
internal fun IntervalLogs?.streamingTimeSyncedIntervals(bootCycleId: Long): List<HealthLog.Item<StreamingTime>> =
    this?.streamingTime?.itemsByBootCycleId(bootCycleId) ?: emptyList()

/**
 * Matches on the boot cycle id stored in each item's interval, so an id with no items yields an
 * empty list rather than an error.
 */
private fun <T : HealthValue<T>> HealthLog<T>.itemsByBootCycleId(bootCycleId: Long): List<HealthLog.Item<T>> =
    this.items.filter { it.context.interval.bootCycleId == bootCycleId }

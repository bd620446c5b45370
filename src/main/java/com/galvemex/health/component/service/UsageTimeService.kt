/*
 * Computes each device's wearing time, as a single total or as a per-time-unit breakdown. Both
 * entry points share getUsageTimeLogIncludingCurrent. It loads the uncropped log, either combined
 * or per health-supported device. It then appends the device's last known boot cycle when that
 * cycle overlaps the request and is not yet logged. Finally it crops everything by the periods
 * when sync was disabled.
 */
package com.galvemex.health.component.service

import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.getHealthSupportedDeviceSet
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.extension.breakdown
import com.galvemex.health.log.extension.numeric
import com.galvemex.health.log.extension.orEmpty
import com.galvemex.health.log.extension.rationItemsValue
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.model.log.crop
import com.galvemex.health.utils.createSyncDisabledIntervals
import com.galvemex.health.utils.datetime.Interval
import java.time.ZoneId

/**
 * The constructor arguments go straight to MetricService, which also supplies the combiner used
 * below.
 */
internal class UsageTimeService internal constructor(
    deviceManager: DeviceManager,
    dataCoordinator: DataCoordinator,
    featuresHandler: SupportedFeaturesHandler
): MetricService<WearingTime>(
    deviceManager,
    dataCoordinator,
    featuresHandler
) {

    /**
     * Unless the range is unbound, each device's log passes through rationItemsValue with the
     * request interval before numeric reduces it to one value.
     */
    public override suspend fun total(
        request: HealthDataRequest,
        isCombined: Boolean
    ): Map<DeviceInfo, WearingTime> {
        val rationalizeUsageTimeLog = rationalizedUsageTimeLogIncludingCurrent(
            request, isCombined
        )

        return rationalizeUsageTimeLog.mapValues {
            (it.value.numeric(request.type))
        }
    }

    public override suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean
    ): Map<DeviceInfo, HealthValueBreakdown<WearingTime>> {
        // Breakdown skips rationalizing and hands the request interval to breakdown along with the
        // unit and zone.
        val interval = request.interval.interval

        return getUsageTimeLogIncludingCurrent(
            request, isCombined
        )
            .mapValues {
                it.value.breakdown(request.type, timeUnit, interval, zoneId)
            }
    }

    private suspend fun rationalizedUsageTimeLogIncludingCurrent(
        request: HealthDataRequest,
        isCombined: Boolean
    ): Map<DeviceInfo, HealthLog<WearingTime>> {
        return getUsageTimeLogIncludingCurrent(request, isCombined).let {
            // An unbound range has no interval to rationalize against, so the logs are returned
            // unchanged.
            if (request.isUnboundTimeRange)
                it
            else
                it.mapValues {
                    (it.value.rationItemsValue(request.interval.interval))
                }
        }
    }

    private suspend fun getUsageTimeLogIncludingCurrent(
        request: HealthDataRequest,
        isCombined: Boolean
    ): Map<DeviceInfo, HealthLog<WearingTime>> {
        val usageTimeLog = if (isCombined)
            combiner.getCombinedNotCroppedHealthLog(request)
        else
            getNotCroppedHealthLog(request).orEmpty(deviceManager.getHealthSupportedDeviceSet(featuresHandler))

        val interval = request.interval.interval

        val syncEnabledStatesSortedWithinInterval =
            dataCoordinator.getSyncEnabledStatesWithin(interval)

        // The open-ended sync state is closed at the request end instant, so a still-disabled sync
        // period runs up to the end of the request.
        val syncDisabledIntervals = syncEnabledStatesSortedWithinInterval.createSyncDisabledIntervals(
            request.end.toInstant()
        )

        val deviceSerialNumbers = usageTimeLog.keys.map { it.serialNumber }
        // One lookup covers every device in the log, keyed by serial number.
        val lastKnownBootCyclePerDevice = dataCoordinator.getLastKnownBootCycle(
            deviceSerialNumbers
        )

        // Adds the usage of the last known boot cycle when the log doesn't contain it yet
        return usageTimeLog
            .mapValues {
                val bootCycle = lastKnownBootCyclePerDevice[it.key.serialNumber]

                // All four checks must hold: a cycle exists, its start is known, it overlaps the
                // request, and no log item already carries its id. The last check keeps a cycle
                // from being counted twice.
                if (
                    bootCycle != null &&
                    bootCycle.reconstructedTime.start != null &&
                    Interval(requireNotNull(bootCycle.reconstructedTime.start), bootCycle.reconstructedTime.end)
                        .overlaps(request.interval.interval) &&
                    !it.value.containsItemOfBootCycle(bootCycle.id)
                )
                    it.value.addItem(bootCycle.toUsageTimeItem(it.key))
                else
                    it.value
            }
        .mapValues {
            // Cropping runs after the append, so the added boot-cycle item is also trimmed by
            // sync-disabled periods.
            it.value.crop(syncDisabledIntervals)
            }
    }
}

/**
 * Builds a new HealthLog with the item appended last, leaving the receiver's items unchanged.
 */
private fun <T: HealthValue<T>> HealthLog<T>.addItem(
    item: HealthLog.Item<T>
) = buildList {
        addAll(this@addItem.items)
        add(item)
    }
    .let(::HealthLog)

/**
 * For example, a start of 10:00:00 with dischargingDuration 3600 gives an exact interval ending at
 * 11:00:00. The item covers offsets 0 to 3600 within this cycle's id.
 */
private fun BootCycle.toUsageTimeItem(deviceInfo: DeviceInfo): HealthLog.Item<WearingTime> {
    // The caller checks that start is non-null before calling, so this does not throw on that
    // path.
    val start = requireNotNull(reconstructedTime.start)
    val end = start.plusSeconds(dischargingDuration.toLong())
    val time = ReconstructedTime.createExactInterval(start, end)

    return HealthLog.Item(
        WearingTime(dischargingDuration),
        DeviceLogItemContext(
            DeviceLogItemContext.Interval(id, 0, dischargingDuration),
            time,
            null,
            deviceInfo
        )
    )
}

private fun HealthLog<WearingTime>.containsItemOfBootCycle(bootCycleId: Long): Boolean {
    // Matches on the boot cycle id in each item's context interval.
    return items.any { it.context.interval.bootCycleId == bootCycleId }
}

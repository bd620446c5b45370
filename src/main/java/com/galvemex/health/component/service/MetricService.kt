package com.galvemex.health.component.service

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.getHealthSupportedDeviceSet
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.extension.breakdown
import com.galvemex.health.log.extension.filterBootCycles
import com.galvemex.health.log.extension.numeric
import com.galvemex.health.log.extension.orEmpty
import com.galvemex.health.log.extension.rationItemsValue
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.crop
import com.galvemex.health.utils.createSyncDisabledIntervals
import java.time.ZoneId

/**
 * Base metric service providing common functionality for all health metrics.
 *
 * This open class implements [IMetricService] and provides default implementations
 * for common operations like getting health logs, calculating totals, and averages.
 * Subclasses can extend this to add metric-specific functionality.
 *
 * Key features:
 * - Automatic sync downtime cropping for accurate data
 * - Support for combined data from multiple collector devices
 * - Boot cycle filtering to handle device restarts
 * - Ration items value handling for accurate totals
 */
internal open class MetricService<T : HealthValue<T>>(
    protected val deviceManager: DeviceManager,
    protected val dataCoordinator: DataCoordinator,
    protected val featuresHandler: SupportedFeaturesHandler,
    protected val combiner: Combiner = Combiner(deviceManager, dataCoordinator),
) : IMetricService<T> {

    /**
     * Get cropped health log, excluding periods when sync was disabled.
     *
     * Each log is cropped by the intervals in which sync was disabled
     * during the requested interval.
     *
     * @param request Request containing filters and time interval
     * @return Map of device infos to cropped health logs
     */
    override suspend fun getCroppedHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>> {
        val syncEnabledStatesWithin =
            dataCoordinator.getSyncEnabledStatesWithin(request.interval.interval)
        // The request end serves as "now", so a disabled state still open at the end of the
        // interval is closed there rather than at the current clock time.
        val disabledIntervals = syncEnabledStatesWithin.createSyncDisabledIntervals(
            now = request.end.toInstant(),
        )

        // Cropping is applied per device with the same disabled intervals, since sync state is
        // read once for the whole request interval.
        val healthLogs = getNotCroppedHealthLog(request)
        return healthLogs.mapValues { (_, healthLog) ->
            healthLog.crop(disabledIntervals)
        }
    }

    /**
     * Get health log without cropping for idle times during sync downtime.
     * Provides only "raw" health log without any modification through cropping and
     * combining values of multiple devices.
     *
     * @param request Request containing filters and time interval
     * @return Map of device infos to unmodified health logs
     */
    override suspend fun getNotCroppedHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>> {
        return dataCoordinator.getHealthLog(request)
    }

    /**
     * Calculate total value by summing all health values.
     * No boot cycles are excluded.
     *
     * Combination logic:
     * - `isCombined == true` - Logs are combined by the [Combiner]
     * - `isCombined == false` - All supported devices are ensured
     *
     * @param request Request containing filters and time interval (bounded or unbounded).
     * @param isCombined If true, combines data from all devices into one. If false, returns total per device.
     * @return Map of device infos to totals.
     */
    public override suspend fun total(request: HealthDataRequest, isCombined: Boolean): Map<DeviceInfo, T> {
        // Delegates with no ignored cycles, so total and totalIgnoreBootCycles share one pipeline
        // and cannot drift apart.
        return this.totalIgnoreBootCycles(
            request = request,
            isCombined = isCombined,
            ignored = emptyList(),
        )
    }

    /**
     * Calculate total value by summing all health values, ignoring specified boot cycles.
     *
     * @param request Request containing filters and time interval.
     * @param isCombined If true, combines data from all devices into one;
     *   if false, returns total per device.
     * @param ignored Boot cycles to exclude from totals.
     * @return Map of device infos to totals.
     */
    override suspend fun totalIgnoreBootCycles(
        request: HealthDataRequest,
        isCombined: Boolean,
        ignored: List<Long>,
    ): Map<DeviceInfo, T> {
        // 1. Get cropped logs (optionally combined)
        val croppedHealthLogs: Map<DeviceInfo, HealthLog<T>> = if (isCombined) {
            // The combiner returns already cropped logs, so no second cropping step follows on
            // this branch.
            combiner.getCombinedCroppedHealthLog(request)
        } else {
            // orEmpty fills in every supported device, so a device with no stored log still
            // appears in the result with an empty log and a zero-like total instead of being
            // missing.
            getCroppedHealthLog(request).orEmpty(
                deviceManager.getHealthSupportedDeviceSet(featuresHandler),
            )
        }

        // 2. Ration items value (always when interval is bounded)
        val rationedHealthLogs: Map<DeviceInfo, HealthLog<T>> = if (!request.isUnboundTimeRange) {
            croppedHealthLogs.mapValues { (_, healthLog) ->
                healthLog.rationItemsValue(request.interval.interval)
            }
        } else {
            croppedHealthLogs
        }

        // 3. Filter boot cycles
        val filteredHealthLogs: Map<DeviceInfo, HealthLog<T>> = if (ignored.isNotEmpty()) {
            rationedHealthLogs.filterBootCycles(ignored = ignored)
        } else {
            rationedHealthLogs
        }

        // 4. Map to totals
        return filteredHealthLogs.mapValues { (_, healthLog) ->
            healthLog.numeric(request.type)
        }
    }

    /**
     * Calculate average value over the requested interval.
     *
     * Multiplies each total by the reciprocal of the divider.
     *
     * @param request Request containing filters and interval.
     * @param divider Divider for averaging.
     * @param isCombined If true, combines data from all devices into one.
     * @return A map of [DeviceInfo] with averaged values.
     */
    override suspend fun average(
        request: HealthDataRequest,
        divider: Double,
        isCombined: Boolean,
    ): Map<DeviceInfo, T> {
        // Averaging scales the uncombined-or-combined totals, so rationing, cropping and the
        // device set are the same as in total; a divider of 2.0 turns a total of 10 into 5.
        val totalResults = total(request, isCombined)
        return totalResults.mapValues { (_, total) ->
            total.multiply(1 / divider)
        }
    }

    /**
     * Breaks each log into buckets of the given time unit in the given zone; it uses the same
     * combined or device-filled logs as total but skips rationing and boot cycle filtering.
     */
    public override suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean,
    ): Map<DeviceInfo, HealthValueBreakdown<T>> {
        val interval = request.interval.interval
        val healthLogs = if (isCombined) {
            combiner.getCombinedCroppedHealthLog(request)
        } else {
            getCroppedHealthLog(request).orEmpty(
                deviceManager.getHealthSupportedDeviceSet(featuresHandler),
            )
        }
        // The request interval is passed so bucket boundaries are bounded by the requested range.
        return healthLogs.mapValues { (_, healthLog) ->
            healthLog.breakdown(request.type, timeUnit, interval, zoneId)
        }
    }

    /**
     * @see DataCoordinator.getLiveValue
     */
    public override suspend fun <T : HealthValue<T>> getLiveValue(
        devices: List<DeviceInfo>,
        request: HealthLiveDataRequest,
    ): Map<DeviceInfo, Result<LiveValue<T>>> {
        // The method-level type parameter shadows the class one, so the live value type is chosen
        // by the caller, independent of the service's metric type.
        return dataCoordinator.getLiveValue(devices, request)
    }
}

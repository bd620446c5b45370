/*
 * Answers ambient-time queries per device. Raw logs come from DataCoordinator and are turned into
 * statistics items sized by each item's own interval. Those items are cropped to drop
 * sync-disabled periods and, for bounded ranges, rationed to the request interval. They are then
 * reduced to one number or a time breakdown. Every step maps over a DeviceInfo-keyed map, and
 * combined requests also go through Combiner.
 */
package com.galvemex.health.component.service.ambienttime

import com.galvemex.health.component.service.Combiner
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.getHealthSupportedDeviceSet
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.extension.orEmpty
import com.galvemex.health.log.extension.rationItemsValue
import com.galvemex.health.log.extension.breakdown
import com.galvemex.health.log.extension.numeric
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.combined
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.crop
import com.galvemex.health.model.log.RawAmbientTime
import com.galvemex.health.utils.createSyncDisabledIntervals

import java.time.ZoneId

/**
 * When no combiner is passed, one is built from the same deviceManager and dataCoordinator, so
 * both paths read the same data.
 */
internal class AmbientTimeStatisticsServiceImpl(
    private val deviceManager: DeviceManager,
    private val dataCoordinator: DataCoordinator,
    private val featuresHandler: SupportedFeaturesHandler,
    private val combiner: Combiner = Combiner(deviceManager, dataCoordinator)
) : AmbientTimeStatisticsService {

    override suspend fun getAmbientTimeLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<AmbientTime>> {
        // With fillEmpty false, only devices that returned data appear in the result; supported
        // devices without data are not added.
        return getRawAmbientTimeLog(request, fillEmpty = false)
            .mapValues {
                it.value.toAmbientTimeLog()
            }
    }

    override suspend fun total(request: HealthDataRequest, isCombined: Boolean): Map<DeviceInfo, AmbientTimeStatistics> {
        // The combined path returns early and does its own fetching, filtering and device
        // selection.
        if (isCombined) return combinedTotal(request)

        return getRawAmbientTimeLog(request)
            .mapValues { (_, log) ->
                log.toCroppedAmbientTimeStatisticsLog(request)
            }
            .let {
                // Unbounded ranges keep item values whole; otherwise each log goes through
                // rationItemsValue with the request interval before being reduced to a number.
                if (request.isUnboundTimeRange) it else it.mapValues { (_, log) -> log.rationItemsValue(request.interval.interval) }
            }
            .mapValues { (_, log) ->
                log.numeric(request.type)
            }
    }

    override suspend fun average(request: HealthDataRequest, divider: Double, isCombined: Boolean): Map<DeviceInfo, AmbientTimeStatistics> {
        // Each total is scaled by 1 / divider; a divider of 4 multiplies by 0.25, and a divider of
        // 0 yields a Double infinity rather than an exception.
        return total(request, isCombined)
            .mapValues { (_, stats) ->
                stats.multiply(1 / divider)
            }
    }

    override suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean
    ): Map<DeviceInfo, HealthValueBreakdown<AmbientTimeStatistics>> {
        val interval = request.interval.interval
        return if (isCombined) {
            // Combined breakdowns start from the combiner's uncropped log but are cropped below
            // like per-device logs, and neither is rationed, unlike total.
            combiner.getCombinedNotCroppedHealthLog(request)
        } else {
            getRawAmbientTimeLog(request)
        }.mapValues { (_, log) ->
            log.toCroppedAmbientTimeStatisticsLog(request)
        }.mapValues { (_, log) ->
            log.breakdown(request.type, timeUnit, interval, zoneId)
        }
    }

    private suspend fun combinedTotal(request: HealthDataRequest): Map<DeviceInfo, AmbientTimeStatistics> {
        // The request is narrowed to the phone/ear devices' serial numbers, and filterKeys then
        // keeps only isPhoneEar entries from what comes back.
        val serialNumbers = dataCoordinator.getPhoneEarDevices().map { it.serialNumber }.toSet()
        val combinedRequest = request.toBuilder().devices(serialNumbers).build()
        val logs = getRawAmbientTimeLog(combinedRequest, fillEmpty = false)
            .filterKeys { it.isPhoneEar }
            .mapValues { (_, log) ->
                log.toCroppedAmbientTimeStatisticsLog(request)
            }
            .let {
                if (combinedRequest.isUnboundTimeRange) it else it.mapValues { (_, log) -> log.rationItemsValue(combinedRequest.interval.interval) }
            }
        val statistics = logs
            .mapValues { (_, log) ->
                log.numeric(combinedRequest.type)
            }
        // The combined device is chosen from the logs, not from the computed statistics
        return combiner.defineCombinedDeviceValue(logs)?.run {
            statistics.combined(this, combinedRequest.type)
        } ?: emptyMap()
    }

    private suspend fun getRawAmbientTimeLog(request: HealthDataRequest, fillEmpty: Boolean = true): Map<DeviceInfo, HealthLog<RawAmbientTime>> {
        return dataCoordinator
            .getHealthLog<RawAmbientTime>(request)
            .let { logs ->
                if (fillEmpty) logs.orEmpty(deviceManager.getHealthSupportedDeviceSet(featuresHandler)) else logs
            }
    }

    private fun HealthLog<RawAmbientTime>.toAmbientTimeLog(): HealthLog<AmbientTime> {
        val items = items.map {
            HealthLog.Item(it.value.toAmbientTime(), it.context)
        }
        return HealthLog(items)
    }

    private suspend fun HealthLog<RawAmbientTime>.toCroppedAmbientTimeStatisticsLog(request: HealthDataRequest): HealthLog<AmbientTimeStatistics> {
        // Sync states are fetched once per log converted, so a multi-device map triggers one fetch
        // per device.
        val samplingStatuses = dataCoordinator.getSyncEnabledStatesWithin(request.interval.interval)
        val noSyncIntervals = samplingStatuses.createSyncDisabledIntervals(request.end.toInstant())
        val items = items.map {
            // Each item's statistics are built from its own context duration; an item spanning 30
            // minutes is converted with a 30-minute duration.
            HealthLog.Item(it.value.toAmbientTimeStatistics(it.context.interval.duration), it.context)
        }
        // Cropping runs after conversion, so statistics already reflect the full item duration
        // before sync-disabled spans are removed.
        return HealthLog(items).crop(noSyncIntervals)
    }
}

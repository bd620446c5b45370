/*
 * Computes per-device energy statistics in which the resting value is replaced by a basal
 * metabolic rate derived from the stored health profile history. getPreparedHealthLog fails with
 * NoHealthProfileException when no profile is available. Otherwise it splits the request interval
 * with createHealthProfileIntervals, collects the cropped log items for each piece and regroups
 * them by device. totalIgnoreBootCycles and breakdown compute resting calories with
 * HealthProfileUtils.calculateTotalBmrInInterval, using the profiles and the sync-disabled
 * intervals, and rebuild each Energy with that value. Live values are refused for every device
 * while there is no current profile.
 */
package com.galvemex.health.component.service.energy

import com.galvemex.health.common.Result
import com.galvemex.health.component.exception.NoHealthProfileException
import com.galvemex.health.component.service.MetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.sync.HealthError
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
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.profile.DatedHealthProfile
import com.galvemex.health.utils.HealthProfileUtils
import com.galvemex.health.utils.createSyncDisabledIntervals
import com.galvemex.health.utils.datetime.Interval
import com.galvemex.health.utils.getDate
import java.time.ZoneId

@Suppress("TooManyFunctions")
internal class EnergyService(
    deviceManager: DeviceManager,
    dataCoordinator: DataCoordinator,
    featuresHandler: SupportedFeaturesHandler,
) : MetricService<Energy>(deviceManager, dataCoordinator, featuresHandler) {

    /**
     * The empty list means totalIgnoreBootCycles never calls filterBootCycles for plain totals.
     */
    override suspend fun total(request: HealthDataRequest, isCombined: Boolean): Map<DeviceInfo, Energy> {
        return totalIgnoreBootCycles(request, isCombined, listOf())
    }

    private suspend fun isHealthProfileAvailable(): Boolean {
        return dataCoordinator.isNotNullHealthProfileAvailable()
    }

    override suspend fun totalIgnoreBootCycles(
        request: HealthDataRequest,
        isCombined: Boolean,
        ignored: List<Long>,
    ): Map<DeviceInfo, Energy> {
        val healthInterval = request.interval.interval
        // The same profile history feeds both the log preparation and the BMR calculation, so both
        // work from the profiles found within this interval.
        val healthProfileHistory = dataCoordinator.getHealthProfilesWithin(healthInterval)
        var healthLog = getPreparedHealthLog(
            request = request,
            isCombined = isCombined,
            profileHistory = healthProfileHistory,
        )

        if (ignored.isNotEmpty()) {
            // Only the prepared log is filtered; restingCalories below comes from profiles and
            // sync states and does not change with the ignored list.
            healthLog = healthLog.filterBootCycles(ignored)
        }

        // calculate calculatedResting BMR
        val syncStates = dataCoordinator.getSyncEnabledStatesWithin(healthInterval)
        // Sync-disabled intervals are built from the sync states up to the end of the request
        // interval and passed to the BMR calculation.
        val syncDisabledIntervals = syncStates.createSyncDisabledIntervals(healthInterval.end)

        val restingCalories = HealthProfileUtils.calculateTotalBmrInInterval(
            interval = healthInterval,
            profileHistory = healthProfileHistory,
            syncDisabledIntervals = syncDisabledIntervals,
        )

        // restingCalories is computed once for the whole interval, so every device in the map gets
        // the same resting value, while its other fields come from its own numeric total.
        return healthLog.mapValues { (_, healthLog) ->
            val totalEnergy = healthLog.numeric(request.type) as Energy
            createStatisticsEnergyModel(totalEnergy, restingCalories)
        }
    }

    override suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean,
    ): Map<DeviceInfo, HealthValueBreakdown<Energy>> {
        val healthInterval = request.interval.interval
        val healthProfileHistory = dataCoordinator.getHealthProfilesWithin(healthInterval)
        val healthLog = getPreparedHealthLog(
            request = request,
            isCombined = isCombined,
            profileHistory = healthProfileHistory,
        )

        // calculate calculatedResting BMR
        val syncStates = dataCoordinator.getSyncEnabledStatesWithin(healthInterval)
        val syncDisabledIntervals = syncStates.createSyncDisabledIntervals(healthInterval.end)

        // Unlike totals, resting calories are computed per breakdown item from that item's own
        // interval, so each bucket gets the BMR of its span; boot cycles are not filtered here.
        return healthLog.mapValues { (_, healthLog) ->
            val breakdown = healthLog.breakdown(
                type = request.type,
                unit = timeUnit,
                interval = healthInterval,
                zoneId = zoneId,
            )

            breakdown.copy(
                breakdownData = breakdown.breakdownData.map { breakdownItem ->
                    val restingCalories = HealthProfileUtils.calculateTotalBmrInInterval(
                        interval = breakdownItem.interval.interval,
                        profileHistory = healthProfileHistory,
                        syncDisabledIntervals = syncDisabledIntervals,
                    )
                    breakdownItem.copy(
                        data = createStatisticsEnergyModel(
                            energy = breakdownItem.data as Energy,
                            calculatedResting = restingCalories,
                        ),
                    )
                },
            )
        }
    }

    override suspend fun <T : HealthValue<T>> getLiveValue(
        devices: List<DeviceInfo>,
        request: HealthLiveDataRequest,
    ): Map<DeviceInfo, Result<LiveValue<T>>> {
        // Without a current profile, super.getLiveValue is not called and each requested device
        // gets a NoHealthProfile failure; an empty device list gives an empty map.
        if (dataCoordinator.getCurrentHealthProfile()?.profile != null) {
            return super.getLiveValue(devices, request)
        }
        return devices.associateWith {
            Result.Failure<LiveValue<T>>(HealthError.LiveValueFailure(HealthError.LiveValueFailureReason.NoHealthProfile))
        }
    }

    internal suspend fun getPreparedHealthLog(
        request: HealthDataRequest,
        isCombined: Boolean,
        profileHistory: List<DatedHealthProfile>,
    ): Map<DeviceInfo, HealthLog<Energy>> {
        // The profile check runs before any log is read, so total and breakdown throw
        // NoHealthProfileException instead of returning a result.
        if (!isHealthProfileAvailable()) {
            throw NoHealthProfileException()
        }

        val groupedItems = mutableListOf<HealthLog.Item<Energy>>()

        request.interval.interval.let { interval ->
            val healthProfileIntervals = HealthProfileUtils.createHealthProfileIntervals(profileHistory, interval)
            // Each interval from createHealthProfileIntervals becomes its own request, built from
            // the original with that interval's start and end as the time range.
            healthProfileIntervals.forEach { healthProfileInterval ->
                val intervalRequest = request.toBuilder()
                    .setTimeRange(healthProfileInterval.start.getDate(), healthProfileInterval.end.getDate())
                    .build()
                val cropped = if (isCombined) {
                    combiner.getCombinedCroppedHealthLog(intervalRequest)
                } else {
                    getCroppedHealthLog(intervalRequest).orEmpty(deviceManager.getHealthSupportedDeviceSet(featuresHandler))
                }
                cropped.forEach { (_, value) -> // collect the items of all devices for this profile interval
                    groupedItems.addAll(value.rationItemsValue(healthProfileInterval).items)
                }
            }
        }

        // Items from all profile intervals are regrouped by the device in each item's context, so
        // a device's log holds its items from every interval in the order they were added; groupBy
        // creates no key for a device without items.
        val energyLogWithCalculatedResting = groupedItems
            .groupBy { it.context.deviceInfo }
            .mapValues { (_, items) -> HealthLog(items) }

        return if (isCombined) {
            // In combined mode, the regrouped map is passed to combineHealthLog after each
            // interval's log was already fetched through getCombinedCroppedHealthLog.
            combiner.combineHealthLog(energyLogWithCalculatedResting)
        } else {
            energyLogWithCalculatedResting.orEmpty(deviceManager.getHealthSupportedDeviceSet(featuresHandler))
        }
    }

    /**
     * Copies every field except resting, which takes the computed BMR; e.g. an Energy with resting
     * 40 and active 300 and a calculatedResting of 1600 becomes resting 1600 and active 300.
     */
    private fun createStatisticsEnergyModel(energy: Energy, calculatedResting: Int): Energy {
        return energy.run {
            Energy(
                normal = normal,
                resting = calculatedResting,
                exerciseAutomatic = exerciseAutomatic,
                exerciseManual = exerciseManual,
                active = active,
            )
        }
    }
}

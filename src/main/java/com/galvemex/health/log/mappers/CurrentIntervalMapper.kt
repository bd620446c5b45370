/*
 * Builds, for each health metric, one log item for the part of the current boot cycle not yet
 * covered by the items already logged for that cycle. Each request-based overload reads one live
 * value, converts it to a domain value and passes it to the matching value-based overload. A
 * missing live value makes it return null. The value-based overloads share
 * processIntervalLogContext, which places the new interval at the end of the cycle's discharging
 * time. They then subtract the numeric total of the logged items from the live value. The
 * request-based energy path differs: it recomputes the resting part and writes debug logs.
 */
package com.galvemex.health.log.mappers

import com.galvemex.communicationtypes.generated.LiveEnergyExpenditureV2
import com.galvemex.health.MetricType
import com.galvemex.health.device.dto.DeviceLiveValue
import com.galvemex.health.device.dto.toDomain
import com.galvemex.health.device.model.LiveValuesResult
import com.galvemex.health.log.extension.numeric
import com.galvemex.health.log.extension.totalDuration
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceLogItemContext
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog.Item
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.ReconstructedTime
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.utils.HealthProfileUtils
import kotlin.math.sign

/**
 * Int.sign is 1 only for values above zero, so a usage of zero or below matches neither case here
 * and gives no context.
 */
private const val SIGN_POSITIVE_VALUE = 1

/**
 * Only the request-based energy overload logs under this tag.
 */
private const val TAG = "CurrentIntervalMapper"

/**
 * Stateless mapper to extract only the part of the live values that has accrued since the
 * values of the current boot cycle were last stored in the database.
 *
 *
 * The summary values currently logged for the boot cycle are subtracted from the live values
 * currently reported by the device (ambient time is taken as reported). If no interval remains
 * after the logged ones, the result is omitted.
 */
object CurrentIntervalMapper {

    /**
     * Both walking and running distance must be present; if either is null, the request-based
     * distance overload returns null before any interval work.
     */
    private fun getDistanceResult(response: LiveValuesResult) =
        if (response.samWalkingDistance != null && response.samRunningDistance != null) {
            DeviceLiveValue.DistanceResult(
                response.samWalkingDistance,
                response.samRunningDistance
            )
        } else {
            null
        }

    fun extractCurrentStepCountItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<Item<StepCount>>
    ): Item<StepCount>? {
        // The elvis return stops here when the device reported no step count, so no context is
        // computed and the logged items are not read.
        val stepCount = request.liveValuesResult.samStepCount
            ?.let { DeviceLiveValue.StepCount(it).toDomain() } ?: return null
        return extractCurrentStepCountItem(
            stepCount = stepCount,
            currentBootCycle = request.currentBootCycle,
            deviceInfo = request.deviceInfo,
            bootCycleLogsItems = bootCycleLogsItems
        )
    }

    fun extractCurrentStepCountItem(
        stepCount: StepCount,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<Item<StepCount>>
    ): Item<StepCount>? {
        // The context is computed first because a null context means the logged items already
        // cover the whole discharging time, and then no item is built at all.
        val targetIntervalLogContext = processIntervalLogContext(
            currentBootCycle,
            deviceInfo,
            bootCycleLogsItems
        )
        return if (targetIntervalLogContext != null) {
            Item(
                value = stepCount - bootCycleLogsItems.numeric(MetricType.STEP_COUNT),
                context = targetIntervalLogContext
            )
        } else {
            null
        }
    }

    fun extractCurrentActivityLevelTimeItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<Item<ActivityLevelTime>>
    ): Item<ActivityLevelTime>? {
        // The converted activity time is passed under the parameter name stepCount, which the
        // value-based overload below uses for it.
        val activityLevelTime = request.liveValuesResult.samActivityTime
            ?.let { DeviceLiveValue.ActivityTime(it).toDomain() } ?: return null
        return extractCurrentActivityLevelTimeItem(
            stepCount = activityLevelTime,
            currentBootCycle = request.currentBootCycle,
            deviceInfo = request.deviceInfo,
            bootCycleLogsItems = bootCycleLogsItems
        )
    }

    fun extractCurrentActivityLevelTimeItem(
        stepCount: ActivityLevelTime,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<Item<ActivityLevelTime>>
    ): Item<ActivityLevelTime>? {
        val targetIntervalLogContext = processIntervalLogContext(
            currentBootCycle,
            deviceInfo,
            bootCycleLogsItems
        )
        return if (targetIntervalLogContext != null) {
            Item(
                value = stepCount - bootCycleLogsItems.numeric(MetricType.ACTIVITY_LEVEL_TIME),
                context = targetIntervalLogContext
            )
        } else {
            null
        }
    }

    fun extractCurrentAmbientTimeItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<Item<AmbientTime>>
    ): Item<AmbientTime>? {
        val ambientTime = request.liveValuesResult.samAmbientTime
            ?.let { DeviceLiveValue.AmbientTime(it).toDomain() } ?: return null
        return extractCurrentAmbientTimeItem(
            ambientTime = ambientTime,
            currentBootCycle = request.currentBootCycle,
            deviceInfo = request.deviceInfo,
            bootCycleLogsItems = bootCycleLogsItems
        )
    }

    fun extractCurrentAmbientTimeItem(
        ambientTime: AmbientTime,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<Item<AmbientTime>>
    ): Item<AmbientTime>? {
        // The logged ambient items still set the interval's start through
        // processIntervalLogContext, even though their values are not subtracted below.
        val targetIntervalLogContext = processIntervalLogContext(
            currentBootCycle,
            deviceInfo,
            bootCycleLogsItems
        )
        return if (targetIntervalLogContext != null) {
            Item(
                value = ambientTime,
                context = targetIntervalLogContext
            )
        } else {
            null
        }
    }

    fun extractCurrentStreamingTimeItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<Item<StreamingTime>>
    ): Item<StreamingTime>? {
        val streamingTime = request.liveValuesResult.samStreamingTime
            ?.let { DeviceLiveValue.StreamingTime(it).toDomain() } ?: return null
        return extractCurrentStreamingTimeItem(
            streamingTime = streamingTime,
            currentBootCycle = request.currentBootCycle,
            deviceInfo = request.deviceInfo,
            bootCycleLogsItems = bootCycleLogsItems
        )
    }

    fun extractCurrentStreamingTimeItem(
        streamingTime: StreamingTime,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<Item<StreamingTime>>
    ): Item<StreamingTime>? {
        val targetIntervalLogContext = processIntervalLogContext(
            currentBootCycle,
            deviceInfo,
            bootCycleLogsItems
        )
        return if (targetIntervalLogContext != null) {
            Item(
                value = streamingTime - bootCycleLogsItems.numeric(MetricType.STREAMING_TIME),
                context = targetIntervalLogContext
            )
        } else {
            null
        }
    }

    fun extractCurrentDistanceItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<Item<Distance>>
    ): Item<Distance>? {
        val distance = getDistanceResult(request.liveValuesResult)?.toDomain() ?: return null
        return extractCurrentDistanceItem(
            distance = distance,
            currentBootCycle = request.currentBootCycle,
            deviceInfo = request.deviceInfo,
            bootCycleLogsItems = bootCycleLogsItems
        )
    }

    fun extractCurrentDistanceItem(
        distance: Distance,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<Item<Distance>>
    ): Item<Distance>? {
        val targetIntervalLogContext = processIntervalLogContext(
            currentBootCycle,
            deviceInfo,
            bootCycleLogsItems
        )
        return if (targetIntervalLogContext != null) {
            Item(
                value = distance - bootCycleLogsItems.numeric(MetricType.DISTANCE),
                context = targetIntervalLogContext
            )
        } else {
            null
        }
    }

    fun extractCurrentEnergyItem(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<Item<Energy>>
    ): Item<Energy>? {
        // These debug lines list every stored item before the calculation, so the inputs can be
        // compared with the result logged at the end.
        logD(TAG, "[CurrentInterval] Stored and synced Energy Items of current BootCycle:")
        bootCycleLogsItems.forEach {
            logD(TAG, "[CurrentInterval] $it")
        }
        val liveSamEnergy: LiveEnergyExpenditureV2? = request.liveValuesResult.samEnergy
        // The context is resolved even when samEnergy is null. A null from either one makes the
        // candidate null, and the null result is still logged.
        val targetIntervalLogContext = processIntervalLogContext(request, bootCycleLogsItems)
        val itemCandidate: Item<Energy>? =
            if (liveSamEnergy != null && targetIntervalLogContext != null) {
                Item(
                    value = processEnergyValue(
                        liveSamEnergy = liveSamEnergy,
                        storageEnergy = bootCycleLogsItems.numeric(MetricType.ENERGY),
                        intervalDuration = targetIntervalLogContext.interval.duration
                    ),
                    context = targetIntervalLogContext
                )
            } else {
                null
            }
        logD(TAG, "[CurrentInterval] Processed Energy item result:")
        logD(TAG, "[CurrentInterval] $itemCandidate")
        return itemCandidate
    }


    /**
     * This overload subtracts the whole logged Energy, resting included, from the given value, and
     * writes no debug logs.
     */
    fun extractCurrentEnergyItem(
        energy: Energy,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<Item<Energy>>
    ): Item<Energy>? {
        val targetIntervalLogContext = processIntervalLogContext(
            currentBootCycle,
            deviceInfo,
            bootCycleLogsItems
        )
        return if (targetIntervalLogContext != null) {
            Item(
                value = energy - bootCycleLogsItems.numeric(MetricType.ENERGY),
                context = targetIntervalLogContext
            )
        } else {
            null
        }
    }

    fun extractCurrentWearingTimeItem(
        wearingTime: WearingTime,
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<Item<WearingTime>>
    ): Item<WearingTime>? {
        val targetIntervalLogContext = processIntervalLogContext(
            currentBootCycle,
            deviceInfo,
            bootCycleLogsItems
        )
        return if (targetIntervalLogContext != null) {
            Item(
                value = wearingTime - bootCycleLogsItems.numeric(MetricType.USAGE_TIME),
                context = targetIntervalLogContext
            )
        } else {
            null
        }
    }

    /**
     * Unpacks the request into the boot cycle and device info for the overload below.
     */
    private fun <T : HealthValue<T>> processIntervalLogContext(
        request: CurrentIntervalMappingRequest,
        bootCycleLogsItems: List<Item<T>>
    ): DeviceLogItemContext? =
        processIntervalLogContext(
            currentBootCycle = request.currentBootCycle,
            deviceInfo = request.deviceInfo,
            bootCycleLogsItems = bootCycleLogsItems
        )

    /**
     * Example: dischargingDuration 3600 s and logged items with totalDuration 3000 give a usage of
     * 600. If the reconstructed end is 12:00:00 and chargingDuration is 300, bootCycleEnd is
     * 11:55:00 and the item spans 11:45:00 to 11:55:00.
     */
    private fun <T : HealthValue<T>> processIntervalLogContext(
        currentBootCycle: BootCycle,
        deviceInfo: DeviceInfo,
        bootCycleLogsItems: List<Item<T>>
    ): DeviceLogItemContext? {
        // totalDuration of the logged items is both what is taken off the discharging time and the
        // offset passed into the new Interval.
        val targetDuration: Int = bootCycleLogsItems.totalDuration()
        // Negative or zero when the logged items already reach or exceed the discharging duration;
        // the sign check below then returns null.
        val currentBootCycleUsage = currentBootCycle.dischargingDuration - targetDuration
        // The end of discharging is found by stepping back the charging duration from the
        // reconstructed end of the boot cycle.
        val bootCycleEnd =
            currentBootCycle.reconstructedTime.end.minusSeconds(currentBootCycle.chargingDuration.toLong())

        return if (currentBootCycleUsage.sign == SIGN_POSITIVE_VALUE) {
            // Built from the boot cycle id, targetDuration and currentBootCycleUsage, in that
            // order.
            val itemContextInterval = DeviceLogItemContext.Interval(
                currentBootCycle.id,
                targetDuration,
                currentBootCycleUsage
            )
            // The span ends at bootCycleEnd and starts currentBootCycleUsage seconds earlier. It
            // is marked EXACT because both bounds are derived from the boot cycle's reconstructed
            // end.
            val itemContextReconstructedTime =
                ReconstructedTime(
                    bootCycleEnd.minusSeconds(
                        currentBootCycleUsage.toLong()
                    ),
                    bootCycleEnd,
                    ReconstructedTime.Accuracy.EXACT
                )
            // The third constructor argument is always null for items built here.
            DeviceLogItemContext(
                itemContextInterval,
                itemContextReconstructedTime,
                null,
                deviceInfo
            )
        } else {
            null
        }
    }

    /**
     * Normal and exercise values are the live values minus the stored ones; the expected
     * value is the basal metabolic rate for the interval duration.
     */
    private fun processEnergyValue(
        liveSamEnergy: LiveEnergyExpenditureV2,
        storageEnergy: Energy,
        intervalDuration: Int
    ): Energy =
        Energy(
            normal = liveSamEnergy.normal - storageEnergy.normal,
            resting = HealthProfileUtils.calculateBmrPerDuration(
                liveSamEnergy.basalMetabolicRate,
                intervalDuration.toLong()
            ),
            exerciseAutomatic = liveSamEnergy.exerciseMinutesAutomatic - storageEnergy.exerciseAutomatic,
            exerciseManual = liveSamEnergy.exerciseMinutesManual - storageEnergy.exerciseManual
        )
}



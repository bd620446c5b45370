/*
 * Stores live health readings from devices as "current interval" items tied to the boot cycle each
 * reading reports. The public storeLiveValue walks a per-device map of results, drops failures and
 * values without service data, and passes each remaining value to a private overload. That
 * overload holds one mutex while it resolves the boot cycle, updating a stored one or creating a
 * new one, and then dispatches on the value's runtime type. Each per-type helper runs the same
 * sequence: delete the existing rows for its metric, boot cycle and device, read that boot cycle's
 * stored log items, derive the new current item from the live value and those items, and save it.
 */
package com.galvemex.health.component.service.live.manager

import com.galvemex.health.MetricType
import com.galvemex.health.common.Result
import com.galvemex.health.common.isFailure
import com.galvemex.health.component.service.sync.BootCycleUtils.createCurrentBootCycle
import com.galvemex.health.component.service.sync.BootCycleUtils.updateCurrentBootCycle
import com.galvemex.health.device.model.ExtBootCycleState
import com.galvemex.health.log.mappers.CurrentIntervalMapper.extractCurrentActivityLevelTimeItem
import com.galvemex.health.log.mappers.CurrentIntervalMapper.extractCurrentAmbientTimeItem
import com.galvemex.health.log.mappers.CurrentIntervalMapper.extractCurrentDistanceItem
import com.galvemex.health.log.mappers.CurrentIntervalMapper.extractCurrentEnergyItem
import com.galvemex.health.log.mappers.CurrentIntervalMapper.extractCurrentStepCountItem
import com.galvemex.health.log.mappers.CurrentIntervalMapper.extractCurrentStreamingTimeItem
import com.galvemex.health.log.mappers.CurrentIntervalMapper.extractCurrentWearingTimeItem
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveServiceData
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.bootcycle.BootCycle
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.storage.reader.DataStorage
import java.time.Instant
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Every write path goes through the private storeLiveValue overload, so all DataStorage changes
 * made by this class happen while the mutex is held.
 */
internal class LiveDataStorageManagerImpl(
    private val dataStorage: DataStorage
) : LiveDataStorageManager {

    /**
     * Serializes boot-cycle resolution and each delete-read-save sequence within this instance, so
     * two calls cannot interleave a delete of one with the save of another. A kotlinx Mutex is not
     * reentrant, so nothing called inside withLock may lock it again.
     */
    private val mutex = Mutex()

    /**
     * An empty map does nothing. Entries are handled one after another, and each takes the lock on
     * its own, so one device's value is fully stored before the next device begins. Failed results
     * and successes whose serviceData is null are skipped without any error or log.
     */
    override suspend fun <T> storeLiveValue(resultMap: Map<DeviceInfo, Result<LiveValueInternal<T>>>) where T : HealthValue<T> {
        resultMap.forEach {
            (deviceInfo, liveValueResult) ->
            if (!liveValueResult.isFailure) {
                // Reading success is only reached after the isFailure check above has ruled out a
                // failure.
                val liveValueInternal = liveValueResult.success.result
                liveValueInternal.serviceData?.let { liveServiceData ->
                    storeLiveValue(
                        deviceInfo = deviceInfo,
                        serviceData = liveServiceData,
                        liveValue = liveValueInternal.value
                    )
                }
            }
        }
    }

    /**
     * Generic over the HealthValue subtype only to accept any live value; the real type is picked
     * at runtime by the when below.
     */
    private suspend fun <T> storeLiveValue(
        deviceInfo: DeviceInfo,
        serviceData: LiveServiceData,
        liveValue: T
    ) where T : HealthValue<T> {
        mutex.withLock {
            // The state always carries DISCHARGING, whatever the device reported; see
            // toExtBootCycleState at the end of the class.
            val extBootCycleState = serviceData.toExtBootCycleState()

            // If storage already has a boot cycle with the reported id, it is updated with the new
            // state. Otherwise a fresh one is created from the state, with Instant.now() as the
            // current time. Both calls pass a null candidate. The resolved cycle's id is what
            // every helper below uses for its delete, read and save.
            val currentBootCycle = dataStorage.getBootCycle(serviceData.bootCycleId)
                ?.let { updateCurrentBootCycle(it, extBootCycleState, null) }
                ?: createCurrentBootCycle(
                    state = extBootCycleState,
                    candidate = null,
                    now = Instant.now()
                )

            // Types not listed fall to the else branch and are ignored, with nothing stored and
            // nothing signalled to the caller.
            when (liveValue) {
                is Distance -> storeLiveDistance(deviceInfo, currentBootCycle, liveValue)
                is Energy -> storeLiveEnergy(deviceInfo, currentBootCycle, liveValue)
                is StepCount -> storeLiveStepCount(deviceInfo, currentBootCycle, liveValue)
                is WearingTime -> storeWearingTime(deviceInfo, currentBootCycle, liveValue)
                is ActivityLevelTime -> storeLiveActivityLevelTime(
                    deviceInfo,
                    currentBootCycle,
                    liveValue
                )

                is AmbientTime -> storeLiveAmbientTime(deviceInfo, currentBootCycle, liveValue)
                is StreamingTime -> storeLiveStreamingTime(deviceInfo, currentBootCycle, liveValue)
                is AmbientAndStreamingTime -> {
                    // Each half of the combined value is stored on its own, ambient first. A null
                    // half is skipped, so one half can be stored while the other is not.
                    liveValue.ambientTime?.let {
                        storeLiveAmbientTime(deviceInfo, currentBootCycle, it)
                    }
                    // Runs after the ambient save has finished, still under the same lock.
                    liveValue.streamingTime?.let {
                        storeLiveStreamingTime(deviceInfo, currentBootCycle, it)
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Template for the helpers below: delete, read, extract, save, in that order. The read comes
     * after the delete, so it sees storage with this metric's current-interval rows for this boot
     * cycle and device already removed.
     */
    private suspend fun storeLiveDistance(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        distance: Distance
    ) {
        // Scoped to one boot cycle, one device serial and one metric, so rows for other metrics or
        // devices are left alone.
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.DISTANCE
        )

        // The last argument is passed as an empty list here and in every sibling helper.
        val data = dataStorage.getHealthLogItems<Distance>(
            MetricType.DISTANCE,
            deviceInfo.serialNumber,
            currentBootCycle.id,
            emptyList()
        )

        // Combines the live reading with the boot cycle's stored log items to build the item saved
        // below.
        val currentDistanceData = extractCurrentDistanceItem(
            distance,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = data
        )
        // Saved under the device serial; the boot cycle comes from the extracted item itself.
        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = currentDistanceData
        )
    }

    /**
     * Same sequence as storeLiveDistance, keyed by MetricType.ENERGY.
     */
    private suspend fun storeLiveEnergy(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        energy: Energy
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.ENERGY
        )

        val data = dataStorage.getHealthLogItems<Energy>(
            MetricType.ENERGY,
            deviceInfo.serialNumber,
            currentBootCycle.id,
            emptyList()
        )

        val currentDistanceData = extractCurrentEnergyItem(
            energy,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = data
        )
        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = currentDistanceData
        )
    }

    /**
     * Same sequence as storeLiveDistance, keyed by MetricType.STEP_COUNT.
     */
    private suspend fun storeLiveStepCount(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        stepCount: StepCount
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.STEP_COUNT
        )

        val data = dataStorage.getHealthLogItems<StepCount>(
            MetricType.STEP_COUNT,
            deviceInfo.serialNumber,
            currentBootCycle.id,
            emptyList()
        )

        val currentDistanceData = extractCurrentStepCountItem(
            stepCount,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = data
        )
        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = currentDistanceData
        )
    }

    /**
     * Unlike the other helpers, this one deletes through deleteBootCycleMeasurementsOfType, and it
     * keys both the delete and the read by MetricType.USAGE_TIME.
     */
    private suspend fun storeWearingTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        wearingTime: WearingTime
    ) {
        // The method takes a list of ids; only the current boot cycle is passed, so other boot
        // cycles are untouched.
        dataStorage.deleteBootCycleMeasurementsOfType(
            bootCycleIds = listOf(currentBootCycle.id),
            metricType = MetricType.USAGE_TIME,
            deviceSerial = deviceInfo.serialNumber,
        )

        val data = dataStorage.getHealthLogItems<WearingTime>(
            MetricType.USAGE_TIME,
            deviceInfo.serialNumber,
            currentBootCycle.id,
            emptyList()
        )

        // Passes wearingTime by name, while the other helpers pass the live value positionally.
        val currentWearingTime = extractCurrentWearingTimeItem(
            wearingTime = wearingTime,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = data
        )
        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = currentWearingTime
        )
    }

    /**
     * Same sequence as storeLiveDistance, keyed by MetricType.ACTIVITY_LEVEL_TIME.
     */
    private suspend fun storeLiveActivityLevelTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        activityLevelTime: ActivityLevelTime
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.ACTIVITY_LEVEL_TIME
        )

        val data = dataStorage.getHealthLogItems<ActivityLevelTime>(
            MetricType.ACTIVITY_LEVEL_TIME,
            deviceInfo.serialNumber,
            currentBootCycle.id,
            emptyList()
        )

        val currentActivityLevelTime = extractCurrentActivityLevelTimeItem(
            activityLevelTime,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = data
        )
        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = currentActivityLevelTime
        )
    }

    /**
     * Called directly for AmbientTime and also for the ambient half of AmbientAndStreamingTime.
     */
    private suspend fun storeLiveAmbientTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        ambientTime: AmbientTime
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.AMBIENT_TIME
        )

        val data = dataStorage.getHealthLogItems<AmbientTime>(
            MetricType.AMBIENT_TIME,
            deviceInfo.serialNumber,
            currentBootCycle.id,
            emptyList()
        )

        val currentAmbientTime = extractCurrentAmbientTimeItem(
            ambientTime,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = data
        )
        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = currentAmbientTime
        )
    }

    /**
     * Called directly for StreamingTime and also for the streaming half of
     * AmbientAndStreamingTime, in which case it runs after the ambient save.
     */
    private suspend fun storeLiveStreamingTime(
        deviceInfo: DeviceInfo,
        currentBootCycle: BootCycle,
        streamingTime: StreamingTime
    ) {
        dataStorage.deleteCurrentIntervalMeasurementsByType(
            bootCycleId = currentBootCycle.id,
            deviceSerial = deviceInfo.serialNumber,
            metricType = MetricType.STREAMING_TIME
        )

        val data = dataStorage.getHealthLogItems<StreamingTime>(
            MetricType.STREAMING_TIME,
            deviceInfo.serialNumber,
            currentBootCycle.id,
            emptyList()
        )

        val currentStreamingTime = extractCurrentStreamingTimeItem(
            streamingTime,
            currentBootCycle = currentBootCycle,
            deviceInfo = deviceInfo,
            bootCycleLogsItems = data
        )
        dataStorage.saveCurrentIntervalItem(
            deviceSerial = deviceInfo.serialNumber,
            intervalItem = currentStreamingTime
        )
    }

    /**
     * Copies the boot-cycle id and time since boot from the service data. The charging state is
     * fixed to DISCHARGING, so every boot cycle updated or created from a live value records that
     * state.
     */
    private fun LiveServiceData.toExtBootCycleState() = ExtBootCycleState(
        id = bootCycleId,
        timeSinceBoot = timeSinceBoot,
        state = HCBatteryChargingState.DISCHARGING
    )
}

/*
 * Keeps a per-device map of the latest live heart-rate results for a fixed device list, replacing
 * entries with failures when a device is disconnected or charging. startCollecting runs three
 * coroutines: one follows the heart-rate flow, one saves non-zero successful readings about every
 * four seconds, and one follows charging state. setDeviceStates feeds connection changes.
 * collectedData is guarded by dataMutex and copied to sharedResult only once every listed device
 * has an entry.
 */
package com.galvemex.health.component.service.live

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceInternal
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.device.HCBatteryChargingState
import com.galvemex.health.model.filterFailure
import com.galvemex.health.model.log.HeartRate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val TAG = "LiveHeartRateCollector"
private const val HEART_RATE_SAVING_REPEAT_MILLIS = 4000L

internal class LiveHeartRateCollector(
    dispatcher: CoroutineDispatcher,
    initialDeviceStates: List<DeviceInternal>,
    private val coordinator: DataCoordinator,
    private val devicesToCollect: List<DeviceInfo>
) {
    private var collectorJob: Job? = null
    /**
     * A plain Job parents every launch, so an exception in one child cancels the scope and its
     * other children; stopCollecting cancels only collectorJob, not launches from setDeviceStates.
     */
    private val coroutineScope = CoroutineScope(dispatcher + Job())
    private val collectedData =
        mutableMapOf<DeviceInfo, Result<LiveValueInternal<HeartRate>>>()
    private val dataMutex = Mutex()
    private val connectionStates = mutableMapOf<DeviceInfo, Boolean>()
    private val chargingStates = mutableMapOf<DeviceInfo, HCBatteryChargingState>()
    /**
     * Stays empty until every device in devicesToCollect has an entry; after that each update
     * replaces it with a fresh copy, since entries are never removed.
     */
    var sharedResult = mapOf<DeviceInfo, Result<LiveValueInternal<HeartRate>>>()
        private set

    /**
     * Runs before any coroutine exists, so the maps are touched without the mutex. Only
     * disconnected devices get an entry here, so with two devices and one disconnected,
     * sharedResult stays empty.
     */
    init {
        handleDeviceConnectionStates(initialDeviceStates)
        chargingStates.putAll(devicesToCollect.associateWith { HCBatteryChargingState.UNDEFINED })
        updateCollectedResultDueToDeviceStateChange()
    }

    fun setDeviceStates(devices: List<DeviceInternal>) {
        coroutineScope.launch {
            dataMutex.withLock {
                handleDeviceConnectionStates(devices)
                updateCollectedResultDueToDeviceStateChange()
            }
        }
    }

    fun startCollecting() {
        collectorJob = coroutineScope.launch {
            launch {
                coordinator.getLiveHeartRateFlow(devicesToCollect).collect {
                    val device = it.first
                    val heartRate = it.second.successOrNull?.result?.value
                    logD(
                        TAG,
                        "[HeartRate] on new value received by collector: $device to $heartRate"
                    )
                    dataMutex.withLock {
                        // A reading from a CHARGING device is dropped so its DeviceInCharger
                        // failure stays; a reading from a device marked disconnected does replace
                        // the NotConnected failure.
                        if (chargingStates[device] != HCBatteryChargingState.CHARGING) {
                            collectedData[device] = it.second
                            if (devicesToCollect.size == collectedData.size) {
                                sharedResult = collectedData.toMap()
                            }
                        }
                    }
                }
            }
            launch {
                startHeartRateSavingTimer()
            }
            launch {
                // Charging states are read once before the flow is followed, and a failed read
                // counts as UNDEFINED. The whole map is replaced, so devices missing from the
                // result lose their state.
                val initialChargingStates = coordinator.getBatteryChargingState(devicesToCollect)
                    .mapValues { it.value.successOrNull?.result ?: HCBatteryChargingState.UNDEFINED }
                updateChargingStates(initialChargingStates)
                dataMutex.withLock {
                    updateCollectedResultDueToDeviceStateChange()
                }
                coordinator.getBatteryChargingStateFlow(devicesToCollect).collect {
                    chargingStates[it.first] = it.second
                    dataMutex.withLock {
                        updateCollectedResultDueToDeviceStateChange()
                    }
                }
            }
        }
    }

    private fun updateChargingStates(states: Map<DeviceInfo, HCBatteryChargingState>) {
        chargingStates.clear()
        chargingStates.putAll(states)
    }

    fun stopCollecting() {
        collectorJob?.cancel()
    }

    /**
     * A disconnected device has its charging state reset to UNDEFINED so an old CHARGING value
     * does not outlast the connection. Devices absent from the list become unknown (null), not
     * disconnected.
     */
    private fun handleDeviceConnectionStates(devices: List<DeviceInternal>) {
        val states =
            devices.filter { devicesToCollect.contains(it.deviceInfo) }.associate { it.deviceInfo to it.isConnected }
        states.filter { !it.value }.forEach { entry ->
            chargingStates[entry.key] = HCBatteryChargingState.UNDEFINED
        }
        connectionStates.clear()
        connectionStates.putAll(states)
    }

    /**
     * Disconnection wins over charging. A device that is connected or unknown and not charging
     * keeps its last entry, so an earlier failure stays until a new reading arrives.
     */
    private fun updateCollectedResultDueToDeviceStateChange() {
        logD(TAG, "Device state changed:")
        devicesToCollect.forEach { device ->
            val isConnected = connectionStates[device]
            val chargingState = chargingStates[device]
            logD(
                TAG,
                "Device(isConnected = $isConnected, chargingState = $chargingState)"
            )
            if (isConnected == false) {
                collectedData[device] =
                    Result.Failure(HealthError.CommunicationFailure(HealthError.CommunicationFailureReason.NotConnected))
            } else if (chargingState == HCBatteryChargingState.CHARGING) {
                collectedData[device] =
                    Result.Failure(HealthError.LiveValueFailure(HealthError.LiveValueFailureReason.DeviceInCharger))
            }
        }
        if (devicesToCollect.size == collectedData.size) {
            sharedResult = collectedData.toMap()
        }
    }

    // Periodically persists the latest non-zero heart rate of every successfully read device
    private suspend fun startHeartRateSavingTimer() {
        val saveTimeSpan = HEART_RATE_SAVING_REPEAT_MILLIS
        delay(saveTimeSpan)
        // Runs until collectorJob is cancelled; the save happens under dataMutex, so heart-rate
        // and state updates wait for saveLiveHeartRate.
        while (true) {
            logD(TAG, "Live Heart Rate saving.....")
            dataMutex.withLock {
                // Each entry left by filterFailure is cast to Result.Success, so that call must
                // leave only successes; zero readings are skipped.
                val dataToSave = collectedData.filterFailure()
                    .mapNotNull { entry ->
                        val heartRate =
                            (entry.value as Result.Success<LiveValueInternal<HeartRate>>).result.value
                        if (!heartRate.isZeroValue) entry.key to heartRate else null
                    }.toMap()
                if (dataToSave.isNotEmpty()) {
                    coordinator.saveLiveHeartRate(dataToSave)
                }
            }
            delay(saveTimeSpan)
        }
    }
}

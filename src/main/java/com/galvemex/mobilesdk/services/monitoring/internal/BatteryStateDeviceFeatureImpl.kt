/*
 * Polls the battery level of paired devices while the monitoring service runs and publishes it as
 * an observable map from device to level. Observers registered at construction drive this. A
 * device that reaches RUNNING without a known level restarts a timer, and a STOPPED service
 * cancels the timer and clears the map. Each timer tick posts a read request to the handler, which
 * registers a result callback on the delegate and asks monitoring to read. Results come back on
 * the handler and replace the map on success or empty it on failure.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.deviceSupportsFeature
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.BatteryStateDeviceFeature
import com.galvemex.monitoring.MOFeature

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

internal class BatteryStateDeviceFeatureImpl(
    private val devices: Set<PairedDevice>,
    private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
    private val monitoring: Monitoring,
    private val service: MonitoringServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.BATTERY_STATE, service, service.devicesFeaturesState), BatteryStateDeviceFeature {
    companion object {
        /**
         * 60_000 ms is one minute between reads, and the first read runs with zero delay.
         */
        const val BATTERY_POLLING_INTERVAL_MS = 60_000L
    }

    /**
     * Non-null exactly while polling is active; handleBatteryReadResults checks for null to drop
     * results that arrive after a stop.
     */
    private var timer: Timer? = null
    private var serviceStatesObserverToken: ObserverToken? = null
    private var deviceStatesObserverToken: ObserverToken? = null
    /**
     * Devices whose read returned null are absent, and an empty map means no levels are known.
     */
    override val states = Observable<Map<PairedDevice, Int>>(emptyMap(), handler, logger)

    init {
        serviceStatesObserverToken = service.serviceState.register(::handleServiceStatesEvents)
        deviceStatesObserverToken = service.deviceStates.register(::handleDeviceStatesEvents)
    }

    private fun handleServiceStatesEvents(serviceState: ServiceState) {
        if (serviceState == ServiceState.STOPPED) {
            stopBatteryMonitoring()
        }
    }

    private fun handleDeviceStatesEvents(deviceStates: Map<PairedDevice, DeviceState>) {
        if (service.serviceState.value == ServiceState.STOPPED) return
        if (shouldTriggerBatteryReading(deviceStates)) {
            logger.info(TAG, "startBatteryMonitoring")
            disposeTimer()
            startBatteryMonitoring()
        }
    }

    /**
     * Returns true only if some device is RUNNING and either no levels are known or a running
     * device has no entry. The outer loop returns at the first RUNNING value, so it works as an
     * any-running check. Example: A is running with a level and B is newly running without one,
     * which gives true.
     */
    private fun shouldTriggerBatteryReading(deviceStates: Map<PairedDevice, DeviceState>): Boolean {
        for (deviceState in deviceStates.values) {
            if (deviceState != DeviceState.RUNNING) {
                continue
            } else {
                if (states.value.isEmpty()) {
                    return true
                }
                val runningDevices = deviceStates.filter { it.value == DeviceState.RUNNING }
                for ((device, _) in runningDevices) {
                    if (states.value.containsKey(device).not()) {
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    private fun startBatteryMonitoring() {
        // Polling starts only if at least one device given at construction supports the battery
        // feature according to the current feature state.
        if (devices.isEmpty()) return
        var supportsFeature = false
        for (device in devices) {
            if (supportsBatteryState(device)) {
                supportsFeature = true
                break
            }
        }
        if (!supportsFeature) return
        if (timer != null) return
        // java.util.Timer runs tasks on its own thread, so run only forwards to readBattery, which
        // moves the work to the handler.
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    readBattery()
                }
            }, 0, BATTERY_POLLING_INTERVAL_MS)
        }
    }

    private fun stopBatteryMonitoring() {
        logger.info(TAG, "stopBatteryMonitoring")
        disposeTimer()
        resetBatteryStatesToDefault()
    }

    private fun readBattery() {
        handler.asyncCond {
            // A tick that comes while a read is in progress is dropped, not queued; if the
            // delegate is gone, no callback is registered but readBatteryState is still called.
            if (monitoringDelegate.get()?.isReadingBatteryState() == true) return@asyncCond
            logger.info(TAG, "readBattery request")
            monitoringDelegate.get()?.addReadBatteryResultCallback { handleBatteryReadResults(it) }
            monitoring.readBatteryState()
        }
    }

    private fun handleBatteryReadResults(result: AsyncResult<Map<PairedDevice, Int?>, SMError>) = handler.asyncCond {
        logger.info(TAG, "handleBatteryReadResults")
        // Results arriving after monitoring was stopped are ignored
        if (timer == null) return@asyncCond
        logger.info(TAG, "batteryReadResults: $result")
        when (result) {
            is AsyncResult.Success -> {
                // Null levels are left out, so a device without a reading drops from the map
                // instead of keeping its old value.
                val newBatteryStates = mutableMapOf<PairedDevice, Int>()
                for ((device, battery) in result.result) {
                    battery?.let { newBatteryStates[device] = it.toInt() }
                }
                states.setValue(newBatteryStates)
            }
            is AsyncResult.Failure -> {
                // A failure clears every level instead of keeping old ones.
                resetBatteryStatesToDefault()
                logger.error(TAG, "Error reading battery state, reason: ${result.error.description}")
            }
        }
    }

    private fun resetBatteryStatesToDefault() {
        logger.info(TAG, "resetBatteryStatesToDefault")
        states.setValue(emptyMap())
    }

    private fun supportsBatteryState(device: PairedDevice) = service.devicesFeaturesState.value.deviceSupportsFeature(device, MOFeature.BATTERY_STATE)

    /**
     * Unregisters both observers so the service stops calling into this instance, then cancels the
     * timer; unlike stopBatteryMonitoring, it does not reset the states.
     */
    override fun dispose() {
        super.dispose()
        serviceStatesObserverToken?.unregister()
        serviceStatesObserverToken = null
        deviceStatesObserverToken?.unregister()
        deviceStatesObserverToken = null
        disposeTimer()
    }

    private fun disposeTimer() {
        timer?.cancel()
        timer = null
    }
}

package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MODeviceResult

/**
 * Reports the outcome of adding devices to every pending add-device callback. Any single device
 * error fails the whole batch for all callbacks.
 */
internal class DidAddDeviceAction(
    private val results: Map<String, MODeviceResult>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    @Suppress("LoopWithTooManyJumpStatements")
    override fun invoke() {
        if (results.isNotEmpty() && results.any { it.value.error }) {
            val failures = results.filter { it.value.error }
            val errorMessage = "Failed to addDevice for one or more devices with serialNumbers: ${failures.keys}"
            delegate.addDeviceResultCallbacks.forEach { callback ->
                callback(AsyncResult.Failure(SMError.InternalError(errorMessage)))
            }
            // Failure path clears the callbacks so they are answered only once; the success path
            // below clears them once adding has finished.
            delegate.addDeviceResultCallbacks.clear()
            return
        }
        val newResults = mutableMapOf<PairedDevice, MODeviceResult>()
        // Serial numbers not in monitoredDevices are dropped silently, so a success map can hold
        // fewer devices than results.
        results.forEach { (serialNumber, result) ->
            delegate.monitoredDevices[serialNumber]?.let {
                newResults[it] = result
                if (!delegate.actualMonitoredDevices.contains(serialNumber)) {
                    delegate.actualMonitoredDevices.add(serialNumber)
                }
            }
        }
        delegate.addDeviceResultCallbacks.forEach { callback ->
            callback(AsyncResult.Success(newResults))
        }
        // Add-device callbacks are cleared once adding finishes (a pair reports each device on
        // its own), so they are not answered again on later adds.
        if (!delegate.isAddingDevice()) {
            delegate.addDeviceResultCallbacks.clear()
        }
    }
}

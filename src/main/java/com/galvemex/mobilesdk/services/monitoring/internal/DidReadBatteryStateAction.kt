/*
 * Collects a battery percentage per known device into a map and passes it with no error list to
 * each pending battery-read callback, then clears them. Unknown serial numbers are skipped. A
 * device whose known features lack BATTERY_STATE, or whose reading has an error, is mapped to
 * null.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MOBatterystate
import com.galvemex.monitoring.MOFeature

internal class DidReadBatteryStateAction(
    private val results: Map<String, MOBatterystate>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val batteryLevels = mutableMapOf<PairedDevice, Int?>()
        results.forEach { (serialNumber, percentageForDevice) ->
            val device = delegate.monitoredDevices[serialNumber] ?: return@forEach

            // If we know it is not supported, send null level and fail fast before checking result
            if (delegate.devicesFeatures?.get(device)?.availableFeatures
                    ?.contains(MOFeature.BATTERY_STATE) == false
            ) {
                batteryLevels[device] = null
                return@forEach
            }

            if (percentageForDevice.hasError) {
                batteryLevels[device] = null
                return@forEach
            }
            // The percentage is passed through unchanged.
            batteryLevels[device] = percentageForDevice.percentage
        }

        // Every callback receives the same map, and the callbacks are cleared so they are not
        // answered again.
        delegate.readBatteryResultCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(batteryLevels, null, callback)
        }
        delegate.readBatteryResultCallbacks.clear()
    }
}

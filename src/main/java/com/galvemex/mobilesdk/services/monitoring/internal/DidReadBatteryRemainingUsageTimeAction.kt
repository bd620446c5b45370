/*
 * Builds a map from each known device to its remaining battery usage time, or null, and sends it
 * with no error list to each pending callback before clearing them. Unknown serial numbers are
 * skipped. An unsupported feature and an error reading both give null, so callers cannot tell the
 * two apart from the map.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTime
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MODeviceBatteryRemainingUsageTime
import com.galvemex.monitoring.MOFeature

internal class DidReadBatteryRemainingUsageTimeAction(
    private val results: Map<String, MODeviceBatteryRemainingUsageTime>,
    private val delegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val remainingUsageTimes = mutableMapOf<PairedDevice, BatteryRemainingUsageTime?>()
        results.forEach { (serialNumber, remainingUsageTimeForDevice) ->
            val device = delegate.monitoredDevices[serialNumber] ?: return@forEach

            // If we know it is not supported, send null time and fail fast before checking result
            if (delegate.devicesFeatures?.get(device)?.availableFeatures
                    ?.contains(MOFeature.BATTERY_REMAINING_USAGE_TIME) == false
            ) {
                // The feature check runs before the error flag is read. Devices with no feature
                // information go on to the checks below.
                remainingUsageTimes[device] = null
                return@forEach
            }

            if (remainingUsageTimeForDevice.hasError) {
                remainingUsageTimes[device] = null
                return@forEach
            }

            val remainingHours = remainingUsageTimeForDevice.batteryRemainingUsageTime
            // The raw value is converted with toBatteryRemainingUsageTime only after both checks
            // have passed.
            remainingUsageTimes[device] = remainingHours.toBatteryRemainingUsageTime()
        }

        // The map, including its null entries, is the only result. The errors argument is null.
        delegate.readBatteryRemainingUsageTimeResultCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(remainingUsageTimes, null, callback)
        }
        delegate.readBatteryRemainingUsageTimeResultCallbacks.clear()
    }
}

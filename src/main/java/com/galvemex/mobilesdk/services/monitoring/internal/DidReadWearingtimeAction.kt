/*
 * Builds WearingTime results from per-device wearing time replies and delivers them, with any
 * errors, to every queued wearing time callback. Each serial is resolved to a monitored device,
 * and unknown serials and CROS TX devices are skipped without an error. A device whose known
 * feature list lacks WEARING_TIME adds an Unsupported error, and a reply flagged hasError adds an
 * internal error. Valid replies become a WearingTime keyed by device. Afterwards the callback list
 * is emptied.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOWearingtime

internal class DidReadWearingtimeAction(
    private val results: Map<String, MOWearingtime>,
    private val monitoringDelegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val errors = mutableListOf<SMError>()
        val callbackResult = mutableMapOf<PairedDevice, WearingTime>()

        results.entries.forEach { (serialNumber, moDeviceWearingTime) ->
            val device = monitoringDelegate.monitoredDevices[serialNumber]
                ?: return@forEach

            if (device.isCrosTxDevice()) {
                return@forEach
            }

            // A device without a known feature list is treated as supporting the feature
            val availableFeatures = monitoringDelegate.devicesFeatures?.get(device)?.availableFeatures

            // A null feature list, meaning no feature data or no entry for this device, is treated
            // as supported.
            if (availableFeatures != null && !availableFeatures.contains(MOFeature.WEARING_TIME)) {
                val reason = InvalidRequestReason.Unsupported(
                    "Failed to readWearingTime, reason: not supported on device: ${device.bluetoothName}",
                )
                errors.add(SMError.InvalidRequest(reason))
                return@forEach
            }

            if (moDeviceWearingTime.hasError) {
                errors.add(SMError.InternalError("Failed to readWearingTime for device: ${device.bluetoothName}"))
                return@forEach
            }

            // Both fields are copied straight from the reply without any conversion.
            val wearingTime = WearingTime(
                secondsSinceLastReset = moDeviceWearingTime.secondsSinceLastReset,
                lastResetDate = moDeviceWearingTime.lastResetDate,
            )

            // If two serials resolve to the same PairedDevice, the later entry overwrites the
            // earlier one.
            callbackResult[device] = wearingTime
        }

        monitoringDelegate.readWearingTimeResultCallbacks.forEach { callback ->
            monitoringDelegate.sendResultsToCallback(callbackResult, errors, callback)
        }

        // Emptying the list here ensures each request receives exactly this one answer.
        monitoringDelegate.readWearingTimeResultCallbacks.clear()
    }
}

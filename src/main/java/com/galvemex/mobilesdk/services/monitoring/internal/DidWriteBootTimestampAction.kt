/*
 * Processes boot timestamp write replies and reports the outcome to every queued write callback.
 * Each serial is resolved to a monitored device, and unknown serials and CROS TX devices are
 * skipped silently. Devices with a known feature list lacking BOOT_TIMESTAMP add an Unsupported
 * error, and replies whose error flag is set add an internal error. Callbacks receive Unit
 * together with the collected errors and are then cleared.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MOFeature

internal class DidWriteBootTimestampAction(
    private val results: Map<String, MODeviceResult>,
    private val monitoringDelegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val errors = mutableListOf<SMError>()

        results.entries.forEach { (serialNumber, moDeviceResult) ->
            val device = monitoringDelegate.monitoredDevices[serialNumber]
                ?: return@forEach

            if (device.isCrosTxDevice()) {
                return@forEach
            }

            // A device without a known feature list is treated as supporting the feature
            val availableFeatures = monitoringDelegate.devicesFeatures?.get(device)?.availableFeatures

            // Example: if the feature list is known and lacks BOOT_TIMESTAMP, the device gets an
            // Unsupported error and its reply's error flag is never read.
            if (availableFeatures != null && !availableFeatures.contains(MOFeature.BOOT_TIMESTAMP)) {
                errors.add(
                    SMError.InvalidRequest(
                        InvalidRequestReason.Unsupported(
                            "Failed to writeBootTimestamp, reason: not supported on device: ${device.bluetoothName}",
                        ),
                    ),
                )
                return@forEach
            }

            // This reply type exposes the flag as error rather than hasError. As the last step, it
            // needs no early return.
            if (moDeviceResult.error) {
                errors.add(SMError.InternalError("Failed to writeBootTimestamp for device: ${device.bluetoothName}"))
            }
        }

        monitoringDelegate.writeBootTimestampCallbacks.forEach { callback ->
            monitoringDelegate.sendResultsToCallback(Unit, errors, callback)
        }

        // Clearing after the loop means each waiting caller is answered only once.
        monitoringDelegate.writeBootTimestampCallbacks.clear()
    }
}

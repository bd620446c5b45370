/*
 * Runs after tap sensitivity has been written and collects one error list from the results, which
 * are keyed by serial number. The list goes to every pending update callback on the owner, the
 * callbacks are cleared, and then the change listener is told. Unlike the wide-band path, no
 * device type is skipped here; only unknown serial numbers are ignored.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.monitoring.MODeviceTapSensitivityResponse
import com.galvemex.monitoring.MOFeature

internal class DidWriteTapSensitivityCallback(val results: Map<String, MODeviceTapSensitivityResponse>,
                                              val owner: MonitoringDelegateImpl) : (() -> Unit) {
    override fun invoke() {
        val errors = mutableListOf<SMError>()

        for ((serialNumber, result) in results) {
            val device = owner.monitoredDevices[serialNumber] ?: continue

            val availableFeatures = owner.devicesFeatures?.get(device)?.availableFeatures

            // A device with no known feature list skips this check, so its error depends only on
            // hasError.
            if (availableFeatures != null && !availableFeatures.contains(MOFeature.TAP_SENSITIVITY)) {
                val message = "Failed to writeTapSensitivity, reason: not supported on device: ${device.bluetoothName}"

                errors.add(SMError.InvalidRequest(InvalidRequestReason.Unsupported(message)))
                continue
            }

            if (result.hasError) {
                val message = "Failed to writeTapSensitivity for device: ${device.bluetoothName}"

                errors.add(SMError.InternalError(message))
            }
        }

        for (callback in owner.updateTapSensitivityCallbacks) {
            owner.sendResultsToCallback(Unit, errors, callback)
        }

        // Once cleared, callbacks added later wait for the next write result.
        owner.updateTapSensitivityCallbacks.clear()
        // Notify the listener about the change
        owner.tapSensitivityChangeListener?.onTapSensitivityChanged()
    }
}

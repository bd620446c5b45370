/*
 * Processes replies to standard double tap control writes and reports only errors to the queued
 * update callbacks. Replies for unknown serials and CROS TX devices are ignored. A device whose
 * known feature list lacks DOUBLE_TAP_CONTROL adds an Unsupported error, and a reply with hasError
 * adds an internal error. Each callback then receives Unit with the errors, and the list is
 * cleared.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.monitoring.MODoubleTapControl
import com.galvemex.monitoring.MOFeature

internal class DidWriteDoubleTapControlAction(
    private val results: Map<String, MODoubleTapControl>,
    private val monitoringDelegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val errors = mutableListOf<SMError>()

        results.entries.forEach { (serialNumber, moDoubleTapControl) ->
            val device = monitoringDelegate.monitoredDevices[serialNumber] ?: return@forEach

            if (device.isCrosTxDevice()) return@forEach

            // A device without a known feature list is treated as supporting the feature
            val availableFeatures = monitoringDelegate.devicesFeatures?.get(device)?.availableFeatures

            // With no feature data, or no entry for the device, the list is null and the write
            // counts as supported. A known list without DOUBLE_TAP_CONTROL adds the Unsupported
            // error.
            if (availableFeatures != null && !availableFeatures.contains(MOFeature.DOUBLE_TAP_CONTROL)) {
                errors.add(
                    SMError.InvalidRequest(
                        InvalidRequestReason.Unsupported(
                            "Failed to writeDoubleTapControl, reason: not supported on device: ${device.bluetoothName}",
                        ),
                    ),
                )
                return@forEach
            }

            // The support check returned early, so an unsupported device never reaches this check
            // and gets one error at most.
            if (moDoubleTapControl.hasError) {
                errors.add(
                    SMError.InternalError(
                        "Failed to writeDoubleTapControl for device: ${device.bluetoothName}",
                    ),
                )
            }
        }

        monitoringDelegate.updateDoubleTapControlCallbacks.forEach { callback ->
            monitoringDelegate.sendResultsToCallback(Unit, errors, callback)
        }

        // Callbacks are removed only after all were called, so none is answered twice.
        monitoringDelegate.updateDoubleTapControlCallbacks.clear()
    }
}

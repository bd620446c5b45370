/*
 * Handles the acknowledgement for auto-on writes. Each reply only contributes errors, because
 * there is no per-device payload. Unknown serials are skipped. Devices lacking AUTO_ON in a known
 * feature list, and replies flagged hasError, add errors. No CROS TX filter is applied. Queued
 * toggle callbacks receive Unit plus the errors and are cleared. The auto-on listener is notified
 * afterwards.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.monitoring.MOAutoonstate
import com.galvemex.monitoring.MOFeature

internal class DidWriteAutoonStateAction(
    private val results: Map<String, MOAutoonstate>,
    private val monitoringDelegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val errors = mutableListOf<SMError>()

        for ((serialNumber, moAutoonState) in results) {
            val device = monitoringDelegate.monitoredDevices[serialNumber] ?: continue

            // A device without a known feature list is treated as supporting the feature
            val availableFeatures =
                monitoringDelegate.devicesFeatures?.get(device)?.availableFeatures

            if (availableFeatures != null && !availableFeatures.contains(MOFeature.AUTO_ON)) {
                errors.add(
                    SMError.InvalidRequest(
                        InvalidRequestReason.Unsupported(
                            "Failed to writeAutoOn, reason: not supported on device: ${device.bluetoothName}",
                        ),
                    ),
                )
                // Skipping here keeps the hasError check from adding a second error for the same
                // device.
                continue
            }

            if (moAutoonState.hasError) {
                errors.add(
                    SMError.InternalError(
                        "Failed to writeAutoOn for device: ${device.bluetoothName}",
                    ),
                )
                continue
            }
        }

        // Unit stands in for the success payload, since a write returns no data.
        monitoringDelegate.toggleAutoOnStateCallbacks.forEach { callback ->
            monitoringDelegate.sendResultsToCallback(Unit, errors, callback)
        }
        monitoringDelegate.toggleAutoOnStateCallbacks.clear()
        // The listener fires after callbacks are cleared, even when errors were collected or
        // results was empty, and it is skipped when no listener is set.
        monitoringDelegate.autoOnChangedListener?.onAutoOnChanged()
    }
}

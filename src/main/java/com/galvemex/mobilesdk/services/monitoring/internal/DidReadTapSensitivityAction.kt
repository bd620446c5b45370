/*
 * Converts per-device tap sensitivity replies, keyed by serial number, into TapSensitivity results
 * for every queued read callback on the delegate. No CROS TX filter is applied here, and error
 * messages name the device by serial number. Replies for unknown serials are ignored. Unsupported
 * devices and replies flagged hasError add errors. Successful replies with a sensitivity are
 * converted through TapSensitivityExtension. All queued callbacks then get the same results and
 * errors, and the list is cleared.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.internal.TapSensitivityExtension
import com.galvemex.monitoring.MODeviceTapSensitivityResponse
import com.galvemex.monitoring.MOFeature

internal class DidReadTapSensitivityAction(
    private val results: Map<String, MODeviceTapSensitivityResponse>,
    private val monitoringDelegate: MonitoringDelegateImpl,
) : () -> Unit {
    override fun invoke() {
        val callbackResult = mutableMapOf<PairedDevice, TapSensitivity>()
        val errors = mutableListOf<SMError>()

        for ((serialNumber, moDeviceTapSensitivityResponse) in results) {
            // A serial with no monitored device adds neither a result nor an error, so that device
            // is simply absent from the outcome.
            val device = monitoringDelegate.monitoredDevices[serialNumber] ?: continue

            // A device without a known feature list is treated as supporting the feature
            val availableFeatures =
                monitoringDelegate.devicesFeatures?.get(device)?.availableFeatures

            // If devicesFeatures is null or has no entry for the device, the check passes. If the
            // list is known but holds only WEARING_TIME, an Unsupported error is added.
            if (availableFeatures != null && !availableFeatures.contains(MOFeature.TAP_SENSITIVITY)) {
                errors.add(
                    SMError.InvalidRequest(
                        InvalidRequestReason.Unsupported(
                            "Failed to read tap sensitivity, not supported on device: ${device.serialNumber}",
                        ),
                    ),
                )
                continue
            }

            if (moDeviceTapSensitivityResponse.hasError) {
                errors.add(
                    SMError.InternalError(
                        "Failed to read tap sensitivity for device: ${device.serialNumber}",
                    ),
                )
                continue
            }

            // A reply without an error but with a null sensitivity is dropped silently and adds no
            // result and no error.
            moDeviceTapSensitivityResponse.sensitivity?.let {
                callbackResult[device] = with(TapSensitivityExtension) { it.toTapSensitivity() }
            }
        }

        for (callback in monitoringDelegate.readTapSensitivityCallbacks) {
            monitoringDelegate.sendResultsToCallback(callbackResult, errors, callback)
        }

        // Callbacks are cleared only after all of them were served.
        monitoringDelegate.readTapSensitivityCallbacks.clear()
    }
}

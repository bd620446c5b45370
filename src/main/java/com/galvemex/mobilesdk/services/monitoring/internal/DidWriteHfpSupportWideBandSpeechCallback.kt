/*
 * Runs after the HFP wide-band setting has been written and turns the results, keyed by serial
 * number, into one error list. That same list goes to every pending toggle callback on the owner,
 * the callbacks are cleared, and then the wide-band listener is told. Results for serial numbers
 * not in the owner's monitored devices are skipped, and so are CROS_TX devices. A device whose
 * known features lack HFP_WIDE_BAND reports Unsupported instead of its own write result.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOHfpSupportWideBandSpeech

internal class DidWriteHfpSupportWideBandSpeechCallback(val results: Map<String, MOHfpSupportWideBandSpeech>,
                                                        val owner: MonitoringDelegateImpl) : (() -> Unit) {
    override fun invoke() {
        val errors = mutableListOf<SMError>()

        for ((serialNumber, result) in results) {
            val device = owner.monitoredDevices[serialNumber] ?: continue

            if (device.crosIdentification.value == CrosIdentification.CROS_TX) {
                continue
            }

            val availableFeatures = owner.devicesFeatures?.get(device)?.availableFeatures

            // When no feature list is known for the device, this check is skipped and only
            // hasError decides.
            if (availableFeatures != null && !availableFeatures.contains(MOFeature.HFP_WIDE_BAND)) {
                val message = "Failed to writeHfpWideBand, reason: not supported on device: ${device.bluetoothName}"

                errors.add(SMError.InvalidRequest(InvalidRequestReason.Unsupported(message)))
                continue
            }

            if (result.hasError) {
                val message = "Failed to writeHfpWideBand for device: ${device.bluetoothName}"

                errors.add(SMError.InternalError(message))
            }
        }

        for (callback in owner.toggleHfpWideBandStateCallbacks) {
            owner.sendResultsToCallback(Unit, errors, callback)
        }

        // Clearing after delivery means each queued callback is answered once; the listener is
        // notified even when errors were collected.
        owner.toggleHfpWideBandStateCallbacks.clear()
        // Notify the listener about the change
        owner.hfpWideBandChangedListener?.onHfpWideBandChanged()
    }
}

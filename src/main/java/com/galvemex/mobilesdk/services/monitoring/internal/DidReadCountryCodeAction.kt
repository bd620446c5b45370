/*
 * Turns per-device country-code read results into a map from PairedDevice to code plus a list of
 * SMError values. It then hands both to every callback waiting in the delegate's
 * readCountryCodeCallbacks and empties that list. Results are matched to devices through the
 * delegate's monitoredDevices map by their string key, and feature support comes from the
 * delegate's devicesFeatures.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MOCountryCode
import com.galvemex.monitoring.MOFeature

internal class DidReadCountryCodeAction(
    private val results: Map<String, MOCountryCode>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val deviceResults: MutableMap<PairedDevice, String> = mutableMapOf()
        val deviceErrors: MutableList<SMError> = mutableListOf()

        results.forEach {
            val pairedDevice = delegate.monitoredDevices[it.key]

            // Keys with no monitored device, and CROS TX devices, are dropped with neither a
            // result nor an error, so callbacks can see fewer entries than results holds.
            if (pairedDevice != null && !pairedDevice.isCrosTxDevice()) {
                // The support check runs only when features are known for the device; if
                // devicesFeatures or its entry is null, the read result is used as is.
                delegate.devicesFeatures?.get(pairedDevice)?.availableFeatures?.also { availableFeatures ->
                    if (!availableFeatures.contains(MOFeature.COUNTRY_CODE)) {
                        deviceErrors.add(SMError.InvalidRequest(InvalidRequestReason.Unsupported("Failed to read country code, reason: not supported on device: ${pairedDevice.bluetoothName}")))
                        return@forEach
                    }
                }

                // Example: results for devices A and B where A hasError gives one InternalError
                // naming A and a map holding only B's code.
                if (it.value.hasError) {
                    deviceErrors.add(SMError.InternalError("Failed to read country code for device: ${pairedDevice.bluetoothName}"))
                } else {
                    deviceResults[pairedDevice] = it.value.countryCode
                }
            }
        }

        delegate.readCountryCodeCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(deviceResults, deviceErrors, callback)
        }

        delegate.readCountryCodeCallbacks.clear()
    }
}

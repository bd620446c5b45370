/*
 * Collects implant-configuration read results into a PairedDevice-to-ImplantConfiguration map and
 * a list of SMError values. Both go to every callback in readImplantConfigurationCallbacks, and
 * the list is then emptied. A device without IMPLANT_CONFIGURATION produces an Unsupported
 * InvalidRequest, and a failed read produces an InternalError.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.ImplantConfiguration
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOImplantConfiguration

internal class DidReadImplantConfigurationAction(
    private val results: Map<String, MOImplantConfiguration>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val deviceErrors: MutableList<SMError> = mutableListOf()
        val deviceResults: MutableMap<PairedDevice, ImplantConfiguration> = mutableMapOf()

        results.forEach {
            // An unknown key is skipped silently; unlike a failed read, it adds no error.
            val pairedDevice =
                delegate.monitoredDevices[it.key] ?: return@forEach

            // The feature check applies only when the device's available features are known;
            // otherwise the result is trusted as read.
            delegate.devicesFeatures?.get(pairedDevice)?.availableFeatures?.also { availableFeatures ->
                if (!availableFeatures.contains(MOFeature.IMPLANT_CONFIGURATION)) {
                    deviceErrors.add(SMError.InvalidRequest(InvalidRequestReason.Unsupported("Failed to read implant configuration, reason: not supported on device: ${pairedDevice.bluetoothName}")))
                    return@forEach
                }
            }

            // Each device ends up in exactly one place: for example, two devices with one failed
            // read give one map entry and one error.
            if (it.value.hasError) {
                deviceErrors.add(SMError.InternalError("Failed to read implant configuration for device: ${pairedDevice.bluetoothName}"))
            } else {
                deviceResults[pairedDevice] = it.value.toImplantConfiguration()
            }
        }

        delegate.readImplantConfigurationCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(deviceResults, deviceErrors, callback)
        }

        // Clearing after dispatch stops the same callbacks from being answered again by a later
        // result set.
        delegate.readImplantConfigurationCallbacks.clear()
    }
}

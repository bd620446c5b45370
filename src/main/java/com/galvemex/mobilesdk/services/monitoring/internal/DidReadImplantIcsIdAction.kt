/*
 * Collects implant ICS ID read results into a device-to-ImplantIcsId map and an SMError list, then
 * passes both to every callback in readImplantIcsIdCallbacks before clearing it. Missing
 * IMPLANT_ICS_ID support gives an Unsupported InvalidRequest, and a failed read gives an
 * InternalError.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.ImplantIcsId
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOImplantIcsId

internal class DidReadImplantIcsIdAction(
    private val results: Map<String, MOImplantIcsId>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val deviceErrors: MutableList<SMError> = mutableListOf()
        val deviceResults: MutableMap<PairedDevice, ImplantIcsId> = mutableMapOf()

        results.forEach {
            // Results for devices not in monitoredDevices produce neither a value nor an error.
            val pairedDevice =
                delegate.monitoredDevices[it.key] ?: return@forEach

            // The support check runs only if devicesFeatures has known features for this device;
            // otherwise the result is used as read.
            delegate.devicesFeatures?.get(pairedDevice)?.availableFeatures?.also { availableFeatures ->
                if (!availableFeatures.contains(MOFeature.IMPLANT_ICS_ID)) {
                    deviceErrors.add(SMError.InvalidRequest(InvalidRequestReason.Unsupported("Failed to read implant ICS ID, reason: not supported on device: ${pairedDevice.bluetoothName}")))
                    return@forEach
                }
            }

            // For example, two monitored devices where one read failed give one map entry and one
            // InternalError naming the failed device.
            if (it.value.hasError) {
                deviceErrors.add(SMError.InternalError("Failed to read implant ICS ID for device: ${pairedDevice.bluetoothName}"))
            } else {
                deviceResults[pairedDevice] = it.value.toImplantIcsId()
            }
        }

        delegate.readImplantIcsIdCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(deviceResults, deviceErrors, callback)
        }

        // The callbacks are cleared only after every one has been sent the results.
        delegate.readImplantIcsIdCallbacks.clear()
    }
}

/*
 * Sorts rendezvous ID read results into a device-to-ID string map and an SMError list, sends both
 * to every callback in readRendezvousIdResultCallbacks, then clears it. No feature-support check
 * is made here.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MORendezvousId

internal class DidReadRendezvousIdAction(
    private val results: Map<String, MORendezvousId>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val deviceErrors: MutableList<SMError> = mutableListOf()
        val deviceResults: MutableMap<PairedDevice, String> = mutableMapOf()

        results.forEach {
            val pairedDevice = delegate.monitoredDevices[it.key]

            // The CROS_TX comparison reads crosIdentification.value directly; matching devices and
            // unknown keys are left out silently.
            if (pairedDevice != null && pairedDevice.crosIdentification.value != CrosIdentification.CROS_TX) {
                // For example, results for A and B where A hasError give one InternalError naming
                // A and a map holding only B's ID.
                if (it.value.hasError) {
                    deviceErrors.add(SMError.InternalError("Failed to readRID for device: ${pairedDevice.bluetoothName}"))
                } else {
                    deviceResults[pairedDevice] = it.value.rendezvousId
                }
            }
        }

        delegate.readRendezvousIdResultCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(deviceResults, deviceErrors, callback)
        }

        // Cleared after dispatch so these callbacks are not called again.
        delegate.readRendezvousIdResultCallbacks.clear()
    }
}

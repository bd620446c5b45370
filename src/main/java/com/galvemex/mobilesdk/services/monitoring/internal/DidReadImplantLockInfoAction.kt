/*
 * Collects implant lock-info read results into a device-to-ImplantLockInfo map and an SMError
 * list, then delivers both to every callback in readImplantLockInfoCallbacks and clears it. A
 * device lacking IMPLANT_LOCK_INFO yields an Unsupported InvalidRequest error and is not read
 * further, while a failed read yields an InternalError.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.ImplantLockInfo
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.MOImplantLockInfo

internal class DidReadImplantLockInfoAction(
    private val results: Map<String, MOImplantLockInfo>,
    private val delegate: MonitoringDelegateImpl
) : () -> Unit {

    override fun invoke() {
        val deviceErrors: MutableList<SMError> = mutableListOf()
        val deviceResults: MutableMap<PairedDevice, ImplantLockInfo> = mutableMapOf()

        results.forEach {
            // Keys with no monitored device are skipped without any error.
            val pairedDevice =
                delegate.monitoredDevices[it.key] ?: return@forEach

            // If features are unknown for this device, the check is passed over and the result is
            // used.
            delegate.devicesFeatures?.get(pairedDevice)?.availableFeatures?.also { availableFeatures ->
                if (!availableFeatures.contains(MOFeature.IMPLANT_LOCK_INFO)) {
                    deviceErrors.add(SMError.InvalidRequest(InvalidRequestReason.Unsupported("Failed to read implant lock info, reason: not supported on device: ${pairedDevice.bluetoothName}")))
                    return@forEach
                }
            }

            // For example, devices A and B where B hasError give a map with A only and one
            // InternalError naming B.
            if (it.value.hasError) {
                deviceErrors.add(SMError.InternalError("Failed to read implant lock info for device: ${pairedDevice.bluetoothName}"))
            } else {
                deviceResults[pairedDevice] = it.value.toImplantLockInfo()
            }
        }

        delegate.readImplantLockInfoCallbacks.forEach { callback ->
            delegate.sendResultsToCallback(deviceResults, deviceErrors, callback)
        }

        // Clearing after dispatch means each waiting callback hears about this result set once.
        delegate.readImplantLockInfoCallbacks.clear()
    }
}

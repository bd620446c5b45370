/*
 * Turns per-device Roger license info replies, keyed by serial number, into results for the
 * delegate's pending read callbacks. Each reply is matched to a monitored device and then
 * filtered. Unknown serials and CROS TX devices are dropped with no error. A device whose known
 * feature list lacks ROGER_LICENSE_INFO produces an Unsupported error, and a reply flagged
 * hasError produces an internal error. Remaining replies are converted and stored under their
 * PairedDevice, then every queued callback receives the results and errors and the queue is
 * emptied.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfo
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.monitoring.MODeviceRogerLicenseInfo
import com.galvemex.monitoring.MOFeature

internal class DidReadRogerLicenseInfoAction(
    private val results: Map<String, MODeviceRogerLicenseInfo>,
    private val monitoringDelegate: MonitoringDelegateImpl
) : () -> Unit {
    override fun invoke() {
        val callbackResult = mutableMapOf<PairedDevice, RogerLicenseInfo>()
        val errors = mutableListOf<SMError>()

        results.entries.forEach { (serialNumber, moDeviceRogerLicenseInfo) ->
            val device = monitoringDelegate.monitoredDevices[serialNumber]
                ?: return@forEach

            if (device.isCrosTxDevice()) {
                return@forEach
            }

            // A device without a known feature list is treated as supporting the feature
            val availableFeatures = monitoringDelegate.devicesFeatures?.get(device)?.availableFeatures

            // Support is checked before hasError, so an unsupported device that also reports an
            // error adds only the Unsupported error.
            if (availableFeatures != null && !availableFeatures.contains(MOFeature.ROGER_LICENSE_INFO)) {
                errors.add(
                    SMError.InvalidRequest(
                        InvalidRequestReason.Unsupported(
                            "Failed to readRogerLicenseInfo, reason: not supported on device: ${device.bluetoothName}",
                        ),
                    ),
                )
                return@forEach
            }

            if (moDeviceRogerLicenseInfo.hasError) {
                errors.add(SMError.InternalError("Failed to readRogerLicenseInfo for device: ${device.bluetoothName}"))
                return@forEach
            }

            callbackResult[device] = moDeviceRogerLicenseInfo.rogerLicenseInfo.toRogerLicenseInfo()
        }

        // Callbacks run even when results is empty, and then get an empty map and no errors.
        monitoringDelegate.readRogerLicenseInfoCallbacks.forEach { callback ->
            monitoringDelegate.sendResultsToCallback(callbackResult, errors, callback)
        }

        // Clearing after dispatch answers each queued callback once, so a later reply cannot reach
        // it again.
        monitoringDelegate.readRogerLicenseInfoCallbacks.clear()
    }
}

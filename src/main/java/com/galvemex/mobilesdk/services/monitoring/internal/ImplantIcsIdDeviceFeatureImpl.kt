/*
 * Reads implant ICS IDs from monitored devices and converts the monitoring layer's ICS ID into the
 * public ImplantIcsId type. read checks disposal on the calling thread. On the handler it then
 * checks service state, an in-progress read and device membership, before registering result and
 * reading by serial number.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.serialNumbers
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.ImplantIcsId
import com.galvemex.mobilesdk.services.monitoring.ImplantIcsIdDeviceFeature
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference
import com.galvemex.monitoring.MOImplantIcsId

internal class ImplantIcsIdDeviceFeatureImpl(
    private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
    private val monitoring: Monitoring,
    private val service: MonitoringServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.IMPLANT_ICS_ID, service, service.devicesFeaturesState), ImplantIcsIdDeviceFeature {
    override fun read(devices: Set<PairedDevice>, result: (AsyncResult<Map<PairedDevice, ImplantIcsId>, SMError>) -> Unit) {
        // Throws on the caller's thread, before the handler is involved.
        service.throwIfDisposed()

        handler.asyncCond {
            val tag = this.TAG
            logger.debug(tag, "Received request to read implant ICS ID.")

            if (service.checkIfServiceCannotPerformRequest("readImplantIcsId", result, MOFeature.IMPLANT_ICS_ID)) return@asyncCond

            // Only one ICS ID read may be outstanding; a failure here ends the request without
            // looking at the devices.
            if (monitoringDelegate.get()?.isReadingImplantIcsId() == true) {
                val errorMessage =
                    "Cannot read implant ICS ID, reason: a reading is already in progress"
                logger.debug(tag, errorMessage)

                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))))
                return@asyncCond
            }

            // Any device not currently monitored fails the request as a whole, and the message
            // names that device's Bluetooth name.
            for (device in devices) {
                if (device !in service.devicesToUse) {
                    val errorMessage =
                        "Cannot read implant ICS ID, reason: passed device is not currently being monitored: ${device.bluetoothName}"
                    logger.debug(tag, errorMessage)

                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))))
                    return@asyncCond
                }
            }

            // Must precede readImplantIcsId so the delegate already holds result when the read
            // completes.
            monitoringDelegate.get()?.addReadImplantIcsIdCallback(result)

            monitoring.readImplantIcsId(devices.serialNumbers())
        }
    }
}

internal fun MOImplantIcsId.toImplantIcsId() : ImplantIcsId {
    // Both fields are passed as they are, icsIdArray first and then icsId.
    return ImplantIcsId(icsIdArray, icsId)
}

/*
 * Handles requests to turn iBeacon off until the next reboot. The method first checks for
 * disposal, then passes the work to handler.asyncCond. Inside that block it asks the service
 * whether the request can run and refuses a second request while the monitoring delegate reports
 * one in progress. Otherwise it registers the caller's callback with the delegate and tells
 * configuring to start the disable, so the outcome reaches the caller through that callback rather
 * than from this method.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.configuration.IBeaconDeviceFeature
import com.galvemex.monitoring.MOFeature

internal class IBeaconDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.I_BEACON, serviceImpl, serviceImpl.devicesFeaturesState),
    IBeaconDeviceFeature {

    /**
     * Read through get() at each use, so it may be null and always reflects the current delegate.
     */
    private val delegate = serviceImpl.monitoringDelegate

    override fun disableUntilNextReboot(result: (AsyncResult<Unit, SMError>) -> Unit) {
        // This check runs before asyncCond, so a disposed service fails at once on the caller's
        // thread.
        serviceImpl.throwIfDisposed()
        handler.asyncCond {
            logger.debug(TAG, "Received request to disable iBeacon until next reboot.")
            // A true result means the request is not carried out, and the return leaves only the
            // block.
            if (serviceImpl.checkIfServiceCannotPerformRequest("disableIBeaconUntilNextReboot",
                    result,
                    MOFeature.I_BEACON)) return@asyncCond

            val ensureDisable = delegate.get()
            // The `== true` comparison treats a missing delegate as having no disable in progress.
            if (ensureDisable?.isDisablingIBeaconUntilNextReboot() == true) {
                val message = "An existing disableUntilNextReboot is in progress, please try again later"
                logger.debug(TAG, "could not disable iBeacon until next reboot, reason: $message")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(message)
                        )
                    )
                )
                return@asyncCond
            }

            // The callback is stored before the command is sent; if the delegate is null, no
            // callback is kept.
            delegate.get()?.addDisableIBeaconUntilNextRebootCallback(result)
            configuring.disableIBeaconUntilNextReboot()
        }
    }
}

/*
 * Exposes the Roger license info read as a device feature bound to MOFeature.ROGER_LICENSE_INFO. A
 * read first checks disposal on the calling thread. Then, inside the handler block, it asks the
 * service whether the request may run, registers the caller's callback with the weakly held
 * delegate, and starts the read on monitoring.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfo
import com.galvemex.mobilesdk.services.monitoring.RogerLicenseInfoDeviceFeature
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference

internal class RogerLicenseInfoDeviceFeatureImpl(
    private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
    private val monitoring: Monitoring,
    private val service: MonitoringServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.ROGER_LICENSE_INFO, service, service.devicesFeaturesState),
    RogerLicenseInfoDeviceFeature {

    override fun read(result: (AsyncResult<Map<PairedDevice, RogerLicenseInfo>, SMError>) -> Unit) {
        // Runs before anything is scheduled, so use after disposal fails at the call site rather
        // than inside the handler.
        service.throwIfDisposed()

        handler.asyncCond {
            // Check if service can currently perform the operation
            if(service.checkIfServiceCannotPerformRequest(
                    requestTag = "readRogerLicenseInformation",
                    result = result,
                    feature = MOFeature.ROGER_LICENSE_INFO)) {
                return@asyncCond
            }

            // Registered before the read starts, so a response delivered through the delegate has
            // a callback waiting.
            monitoringDelegate.get()?.addReadRogerLicenseInfoCallback(resultsCallback = result)

            monitoring.readRogerLicenseInfo()
        }
    }
}

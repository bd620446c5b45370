/*
 * Exposes the wearing time read as a device feature bound to MOFeature.WEARING_TIME, following the
 * same sequence as the license info feature. That sequence is a disposal check on the calling
 * thread, then, on the handler, a service availability check, callback registration with the
 * delegate, and the read request.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.WearingTime
import com.galvemex.mobilesdk.services.monitoring.WearingTimeDeviceFeature
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference

internal class WearingTimeDeviceFeatureImpl(
    private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
    private val monitoring: Monitoring,
    private val service: MonitoringServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.WEARING_TIME, service, service.devicesFeaturesState),
    WearingTimeDeviceFeature {
        
    override fun read(result: (AsyncResult<Map<PairedDevice, WearingTime>, SMError>) -> Unit) {
        // Throws before scheduling, so disposal errors reach the caller synchronously.
        service.throwIfDisposed()

        handler.asyncCond {
            // Check if service can currently perform the operation
            if(service.checkIfServiceCannotPerformRequest(
                    requestTag = "readWearingTime",
                    result = result,
                    feature = MOFeature.WEARING_TIME)) {
                return@asyncCond
            }

            // The callback goes to the delegate before the read is issued, so the result has a
            // receiver when it arrives.
            monitoringDelegate.get()?.addReadWearingTimeResultCallback(resultsCallback = result)

            monitoring.readWearingTime()
        }
    }
}

/*
 * Reads the rendezvous ID of paired devices, reported as a map from each PairedDevice to a String.
 * After the disposal check, the work runs through handler.asyncCond, where a refusal from
 * checkIfServiceCannotPerformRequest ends it early. Otherwise the callback goes to the monitoring
 * delegate and configuring starts the read.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.configuration.RendezvousIdDeviceFeature
import com.galvemex.monitoring.MOFeature

internal class RendezvousIdDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.RENDEZVOUS_ID, serviceImpl, serviceImpl.devicesFeaturesState),
    RendezvousIdDeviceFeature {

    override fun read(result: (AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit) {
        serviceImpl.throwIfDisposed()
        handler.asyncCond {
            if (serviceImpl.checkIfServiceCannotPerformRequest(
                    "readRendezvousId",
                    result,
                    MOFeature.RENDEZVOUS_ID,
                )) return@asyncCond

            // No in-progress check is made here, so repeated reads each add a callback; a null
            // delegate leaves it unregistered.
            serviceImpl.monitoringDelegate.get()?.addReadRendezvousIdResultCallback(
                result
            )
            configuring.readRendezvousId()
        }
    }

}

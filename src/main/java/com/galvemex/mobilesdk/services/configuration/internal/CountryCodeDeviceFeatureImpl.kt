/*
 * Reads each paired device's country code asynchronously. The disposal check runs on the caller's
 * thread. The remaining steps run inside handler.asyncCond: a service-availability check, a guard
 * against overlapping reads, registering a one-off callback with the monitoring delegate, and
 * finally starting the read through configuring. The result reaches the caller only through that
 * registered callback.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.configuration.CountryCodeDeviceFeature
import com.galvemex.monitoring.MOFeature

internal class CountryCodeDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) : BaseDeviceFeatureImpl(
        MOFeature.COUNTRY_CODE,
        serviceImpl,
        serviceImpl.devicesFeaturesState
    ),
    CountryCodeDeviceFeature {

    private val delegate = serviceImpl.monitoringDelegate

    override fun read(result: (AsyncResult<Map<PairedDevice, String>, SMError>) -> Unit) {

        // This throws right away at the call site, before any work is queued, so a disposed
        // service never reaches the handler.
        serviceImpl.throwIfDisposed("Exception while reading country code, reason: service disposed")

        handler.asyncCond {

            // The caller's result callback is passed into this check. When the check returns true,
            // this block stops and adds no result of its own.
            if (serviceImpl.checkIfServiceCannotPerformRequest(
                    "readCountryCode",
                    result,
                    MOFeature.COUNTRY_CODE
                )
            ) {
                return@asyncCond
            }

            // Only one read may be in flight at a time. A second caller is answered at once with
            // an InvalidState failure instead of being queued. If the delegate reference is empty,
            // this guard is skipped.
            if (delegate.get()?.isReadingCountryCode() == true) {

                val message =
                    "Could not read country code, reason: An existing read country code is in progress, please try again later"

                logger.debug(this@CountryCodeDeviceFeatureImpl.TAG, message)

                result.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("An existing read country code is in progress, please try again later")
                        )
                    )
                )

                return@asyncCond
            }

            // The callback is registered before readCountryCode starts the read, so the delegate
            // already holds it when the answer arrives.
            delegate.get()?.addReadCountryCodeCallback { readCountryCode ->

                result.invoke(readCountryCode)
            }

            configuring.readCountryCode()
        }
    }
}

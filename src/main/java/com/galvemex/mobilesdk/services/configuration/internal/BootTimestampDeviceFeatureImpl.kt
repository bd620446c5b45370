/*
 * Writes the boot timestamp for the boot-timestamp device feature. A write call checks disposal on
 * the caller's thread, then posts the rest to the handler through asyncCond. There it rejects the
 * request when the service cannot serve it or when another write is still running. Otherwise it
 * registers the result callback with the monitoring delegate and starts the write through
 * Configuring.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.configuration.BootTimestampDeviceFeature
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.monitoring.MOFeature

import java.lang.ref.WeakReference

import kotlin.Unit

internal class BootTimestampDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.BOOT_TIMESTAMP, serviceImpl, serviceImpl.devicesFeaturesState),
    BootTimestampDeviceFeature {

    /**
     * Taken from the service's own weak reference, so get() may return null once the delegate is
     * collected.
     */
    private val delegate: WeakReference<MonitoringDelegateImpl> = serviceImpl.monitoringDelegate

    override fun write(result: (AsyncResult<Unit, SMError>) -> Unit) {
        serviceImpl.throwIfDisposed()
        handler.asyncCond {
            logger.debug(TAG, "Write boot timestamp")
            if (serviceImpl.checkIfServiceCannotPerformRequest(
                    "writeBootTimestamp",
                    result,
                    MOFeature.BOOT_TIMESTAMP
                )
            ) return@asyncCond

            // A collected delegate counts as no write in progress, so the request goes ahead.
            val isWritingBootTimestamp = delegate.get()?.isWritingBootTimestamp() ?: false

            // Allows only one write at a time: a second caller fails right away with
            // InvalidRequest(InvalidState) instead of being queued.
            if (isWritingBootTimestamp) {
                val reason =
                    "An existing boot timestamp write is in progress, please try again later"
                logger.debug(
                    TAG, "could not write boot timestamp, reason: $reason"
                )
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(reason)
                        )
                    )
                )
                return@asyncCond
            }

            // The callback is registered before the write is issued so that it is in place when
            // the outcome arrives; registration is skipped if the delegate is gone.
            this@BootTimestampDeviceFeatureImpl.delegate.get()
                ?.addWriteBootTimestampCallback(result)
            configuring.writeBootTimestamp()
        }
    }
}

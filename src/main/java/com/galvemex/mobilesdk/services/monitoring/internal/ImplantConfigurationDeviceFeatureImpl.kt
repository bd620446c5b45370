/*
 * Reads implant configuration from monitored devices and converts the monitoring layer's result
 * into the public ImplantConfiguration type. On the handler, read rejects three kinds of request,
 * reporting each through result: one the service cannot serve, a second concurrent read, and any
 * request naming a device outside service.devicesToUse. Otherwise it registers result with the
 * delegate and asks monitoring to read by serial number.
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
import com.galvemex.mobilesdk.services.monitoring.ImplantConfiguration
import com.galvemex.mobilesdk.services.monitoring.ImplantConfigurationDeviceFeature
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference
import com.galvemex.mobilesdk.services.monitoring.ImplantGroundType
import com.galvemex.monitoring.MOImplantConfiguration
import com.galvemex.monitoring.MOImplantGroundType

internal class ImplantConfigurationDeviceFeatureImpl(
    private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
    private val monitoring: Monitoring,
    private val service: MonitoringServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.IMPLANT_CONFIGURATION, service, service.devicesFeaturesState), ImplantConfigurationDeviceFeature {
    override fun read(devices: Set<PairedDevice>, result: (AsyncResult<Map<PairedDevice, ImplantConfiguration>, SMError>) -> Unit) {
        // Runs on the caller's thread before anything is queued, so disposal surfaces as an
        // exception rather than through result.
        service.throwIfDisposed()

        handler.asyncCond {
            val tag = this.TAG
            logger.debug(tag, "Received request to read implant configuration.")

            if (service.checkIfServiceCannotPerformRequest("readImplantConfiguration", result, MOFeature.IMPLANT_CONFIGURATION)) return@asyncCond

            // Comparing with true means a cleared weak reference does not block the request.
            if (monitoringDelegate.get()?.isReadingImplantConfiguration() == true) {
                val errorMessage = "Cannot read implant configuration, reason: a reading is already in progress"
                logger.debug(tag, errorMessage)

                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))))
                return@asyncCond
            }

            // The first unmonitored device fails the whole request, so no partial read is sent; an
            // empty set passes this loop.
            for (device in devices) {
                if (device !in service.devicesToUse) {
                    val errorMessage =
                        "Cannot read implant configuration, reason: passed device is not currently being monitored: ${device.bluetoothName}"
                    logger.debug(tag, errorMessage)

                    result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))))
                    return@asyncCond
                }
            }

            // Registered before the read starts so the callback is already waiting when results
            // arrive.
            monitoringDelegate.get()?.addReadImplantConfigurationCallback(result)

            monitoring.readImplantConfiguration(devices.serialNumbers())
        }
    }
}

/**
 * Only the ground type is translated; intelliLinkEnabled passes through as it is.
 */
internal fun MOImplantConfiguration.toImplantConfiguration() : ImplantConfiguration =
    ImplantConfiguration(implantGround.toImplantGroundType(), intelliLinkEnabled)

private fun MOImplantGroundType.toImplantGroundType() : ImplantGroundType =
    when (this) {
        MOImplantGroundType.RING -> ImplantGroundType.RING
        MOImplantGroundType.CASE -> ImplantGroundType.CASE
    }

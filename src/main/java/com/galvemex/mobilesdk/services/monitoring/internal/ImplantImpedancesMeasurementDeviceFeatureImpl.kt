/*
 * Validates requests to measure implant impedances or to cancel a running implant operation, and
 * hands each accepted request to the monitoring layer. Both methods run their checks inside the
 * block given to handler.asyncCond. A rejected request is answered at once through its callback;
 * otherwise the callback is registered on the weakly held delegate before monitoring is called.
 * The delegate's in-progress flags are the shared state: measure refuses while a measurement runs,
 * and cancel needs a measurement running and no cancellation already pending.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.serialNumbers
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.ImplantImpedancesMeasurementDeviceFeature
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference

internal class ImplantImpedancesMeasurementDeviceFeatureImpl

    (
    private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
    private val monitoring: Monitoring,
    private val service: MonitoringServiceImpl
) :
    BaseDeviceFeatureImpl(MOFeature.IMPLANT_IMPEDANCES_MEASUREMENT, service, service.devicesFeaturesState), ImplantImpedancesMeasurementDeviceFeature {

    // Checks run in a fixed order and the first failure wins: the service can serve the feature,
    // the set is non-empty, no measurement is already running, and every device is monitored. A
    // rejected request never reaches monitoring.
    override fun measure(
        devices: Set<PairedDevice>,
        result: (AsyncResult<Map<PairedDevice, Array<IntArray>>, SMError>) -> Unit
    ) {
        // Runs on the caller's thread before anything is scheduled, so the disposal check happens
        // synchronously rather than inside the async block.
        service.throwIfDisposed()

        handler.asyncCond {
            logger.debug(TAG, "Received request to measure implant impedances.")

            if (service.checkIfServiceCannotPerformRequest(
                    "measureImplantImpedances",
                    result,
                    MOFeature.IMPLANT_IMPEDANCES_MEASUREMENT
                )
            ) {
                return@asyncCond
            }

            if (devices.isEmpty()) {
                val message =
                    "Cannot measure implant impedances, reason: passed devices collection is empty"
                logger.debug(TAG, message)
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidArgument(
                            InvalidArgumentReason.InvalidArgument(
                                message
                            )
                        )
                    )
                )
                return@asyncCond
            }

            // The delegate is held weakly, so this may be null; in that case the busy check below
            // does not apply and no callback is registered at the end.
            val delegate = monitoringDelegate.get()

            if (delegate != null && delegate.isMeasuringImplantImpedances()) {
                val message =
                    "Cannot measure implant impedances, reason: a measurement is already in progress"
                logger.debug(TAG, message)
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(
                                message
                            )
                        )
                    )
                )
                return@asyncCond
            }

            // Every device must be in service.devicesToUse, and the first one that is not rejects
            // the whole request. Example: devices {A, B} with only A monitored fails with a
            // message naming B's bluetoothName, and nothing is measured.
            for (device in devices) {
                if (!service.devicesToUse.contains(device)) {
                    val message = "Cannot measure implant impedances, reason: passed device is not currently being monitored: " + device.bluetoothName
                    logger.debug(TAG, message)
                    result?.invoke(
                        AsyncResult.Failure(
                            SMError.InvalidRequest(
                                InvalidRequestReason.InvalidState(
                                    message
                                )
                            )
                        )
                    )
                    return@asyncCond
                }
            }

            // The callback is stored with the delegate before the request goes out, so the
            // delegate already holds it by the time monitoring can report the measurement.
            delegate?.addMeasureImplantImpedancesCallback(result)
            // Monitoring works on serial numbers, so the devices are converted before the call.
            monitoring.measureImplantImpedances(devices.serialNumbers())
        }
    }

    // Cancellation is gated on the implant cancel feature rather than the measurement feature. It
    // fails unless a measurement is running and no cancellation is pending.
    override fun cancel(result: (AsyncResult<Unit, SMError>) -> Unit) {
        service.throwIfDisposed()

        handler.asyncCond {
            logger.debug(TAG, "Received request to cancel implant impedances measurement.")

            if (service.checkIfServiceCannotPerformRequest(
                    "cancelImplantOperation",
                    result,
                    MOFeature.IMPLANT_CANCEL_OPERATION
                )
            ) {
                return@asyncCond
            }

            val delegate = monitoringDelegate.get()

            // A pending cancellation is checked before the measurement state, so a repeated cancel
            // reports that case even while a measurement runs.
            if (delegate != null && delegate.isCancellingImplantOperation()) {
                val message =
                    "Cannot cancel implant operation, reason: a cancellation is already in progress"
                logger.debug(TAG, message)
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(
                                message
                            )
                        )
                    )
                )
                return@asyncCond
            }

            // A missing delegate counts as no measurement in progress. Past this check the
            // delegate is non-null, so the calls below need no safe call.
            if (delegate == null || !delegate.isMeasuringImplantImpedances()) {
                val message =
                    "Cannot cancel implant impedances measurement, reason: a measurement is not in progress"
                logger.debug(TAG, message)
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(
                                message
                            )
                        )
                    )
                )
                return@asyncCond
            }

            delegate.addCancelImplantOperationCallback(result)
            monitoring.cancelImplantOperation()
        }
    }
}

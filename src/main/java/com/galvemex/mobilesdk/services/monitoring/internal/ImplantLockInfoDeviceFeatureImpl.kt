/*
 * Validates requests to read implant lock info, passes accepted ones to the monitoring layer and
 * maps the returned lock info into the SDK's own types. read first checks that the service can
 * serve the feature. It then refuses while the weakly held delegate reports a read in progress,
 * and requires every device to be monitored. After that it registers the callback on the delegate
 * and calls monitoring with serial numbers. The two conversion functions turn a monitoring lock
 * record into an ImplantLockInfo.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.serialNumbers
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.ImplantLockInfo
import com.galvemex.mobilesdk.services.monitoring.ImplantLockInfoDeviceFeature
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference
import com.galvemex.mobilesdk.services.monitoring.ImplantLockState
import com.galvemex.monitoring.MOImplantLockInfo
import com.galvemex.monitoring.MOImplantLockState

internal class ImplantLockInfoDeviceFeatureImpl

    (
    private val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
    private val monitoring: Monitoring,
    private val service: MonitoringServiceImpl
) :
    BaseDeviceFeatureImpl(MOFeature.IMPLANT_LOCK_INFO, service, service.devicesFeaturesState),
    ImplantLockInfoDeviceFeature {

    override fun read(
        devices: Set<PairedDevice>,
        result: (AsyncResult<Map<PairedDevice, ImplantLockInfo>, SMError>) -> Unit
    ) {
        // Checked on the caller's thread before any work is scheduled.
        service.throwIfDisposed()

        handler.asyncCond {
            logger.debug(TAG, "Received request to read implant lock info.")

            if (service.checkIfServiceCannotPerformRequest(
                    "readImplantLockInfo",
                    result,
                    MOFeature.IMPLANT_LOCK_INFO
                )
            ) {
                return@asyncCond
            }

            // May be null because the delegate is held weakly; in that case the busy check does
            // not apply and no callback is stored before the read starts.
            val delegate = monitoringDelegate.get()

            if (delegate != null && delegate.isReadingImplantLockInfo()) {
                val message =
                    "Cannot read implant lock info, reason: a reading is already in progress"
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

            // One unmonitored device rejects the whole request and the failure reports that
            // device's bluetoothName. Devices checked earlier are not read either.
            for (device in devices) {
                if (!service.devicesToUse.contains(device)) {
                    val message =
                        "Cannot read implant lock info, reason: passed device is not currently being monitored: " + device.bluetoothName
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

            // Registered before monitoring is called, so the delegate holds the callback when the
            // lock info is reported back.
            delegate?.addReadImplantLockInfoCallback(result)
            monitoring.readImplantLockInfo(devices.serialNumbers())
        }
    }
}

/**
 * Converts the lock state through the mapping below and the unlock count with toInt.
 */
internal fun MOImplantLockInfo.toImplantLockInfo() = ImplantLockInfo(lockState.toImplantLockState(), unlockCount.toInt())

/**
 * Maps each constant to the one with the same name. The when has no else branch, so a new constant
 * in MOImplantLockState must get a case here before this compiles.
 */
private fun MOImplantLockState.toImplantLockState() = when (this) {
    MOImplantLockState.UNKNOWN -> ImplantLockState.UNKNOWN
    MOImplantLockState.UNLOCKED -> ImplantLockState.UNLOCKED
    MOImplantLockState.LOCKED -> ImplantLockState.LOCKED
    MOImplantLockState.LOCKED_AND_STIMULATING -> ImplantLockState.LOCKED_AND_STIMULATING
    MOImplantLockState.LOCKED_WRONG_IMPLANT -> ImplantLockState.LOCKED_WRONG_IMPLANT
    MOImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_DENSITY -> ImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_DENSITY
    MOImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_BALANCE -> ImplantLockState.LOCKED_SAFETY_FAILURE_CHARGE_BALANCE
    MOImplantLockState.HALTED_AND_LOCKED -> ImplantLockState.HALTED_AND_LOCKED
    MOImplantLockState.HALTED_AND_UNLOCKED -> ImplantLockState.HALTED_AND_UNLOCKED
}

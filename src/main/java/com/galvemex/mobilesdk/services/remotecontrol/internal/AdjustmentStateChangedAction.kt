/*
 * Reads the preset's adjustment state from the cascade, maps it to a success or failure result and
 * advances the service's state machine. A STARTED state only moves the service to RUNNING. Any
 * stopped state builds an AsyncResult, which is reported to the callbacks when the service is
 * RUNNING before it moves to STOPPING. A stopped state seen while STOPPING moves the service to
 * STOPPED.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState.*
import com.galvemex.mobilesdk.services.remotecontrol.RemoteControlFailureReason
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState.*
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset

internal class AdjustmentStateChangedAction(
    private val cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>,
    private val service: AdvancedRemoteControlServiceImpl
) : Function0<Unit> {

    override fun invoke() {
        val adjustmentState = cascade.target.adjustmentState
        // The status text from stateToMessage appears in the log line and is also the detail text
        // of InternalError and DeviceStateChanged failures.
        val statusString = service.stateToMessage(adjustmentState);
        service.logger.debug(cascade.TAG, "handleAdjustmentStateChangedEvent (AdjustmentState:$adjustmentState) (ServiceState:${service.serviceState.value}) $statusString")

        // Among the states listed, only the two user-request stops count as success, and every
        // other stopped state maps to a specific failure reason.
        val result: AsyncResult<Unit, SMError> = when(adjustmentState) {
            STOPPED_UNDEFINED, STOPPED_GENERIC_FAULT ->
                AsyncResult.Failure(SMError.RemoteControlFailure(RemoteControlFailureReason.InternalError(statusString)))
            STARTED -> {
                service.setServiceState(RUNNING)
                // Returning here means a start never reaches the result reporting and state
                // transitions below.
                return
            }
            STOPPED_USER_REQUEST_SUCCESS, STOPPED_USER_REQUEST ->
                AsyncResult.Success(Unit)
            STOPPED_CONNECTION_FAILURE ->
                AsyncResult.Failure(SMError.RemoteControlFailure(RemoteControlFailureReason.ConnectionError()))
            STOPPED_HI_IS_CHARGING ->
                AsyncResult.Failure(SMError.RemoteControlFailure(RemoteControlFailureReason.DeviceIsCharging()))
            STOPPED_ACTIVE_PRESET_CHANGED,
            STOPPED_ACTIVE_PRESET_TINNITUS_NOISER_CHANGED,
            STOPPED_ACTIVE_PRESET_CROS_BALANCE_CHANGED,
            STOPPED_ACTIVE_PRESET_VOLUME_CHANGED,
            STOPPED_ACTIVE_PRESET_PROGRESSIVE_LEVELS_CHANGED ->
                AsyncResult.Failure(SMError.RemoteControlFailure(RemoteControlFailureReason.DeviceStateChanged(statusString)))
        }

        when (service.serviceState.value) {
            RUNNING -> {
                // Failures go to errorCallback first, then the result, success or failure, goes to
                // saveOrReplaceCallback, and each callback is skipped when null.
                if (result is AsyncResult.Failure) service.errorCallback?.invoke(result.error)
                service.saveOrReplaceCallback?.invoke(result)
                service.setServiceState(STOPPING)
            }

            // While already STOPPING, this stop only completes the transition, and no callback is
            // invoked again. In any other service state, the result is dropped.
            STOPPING -> service.setServiceState(STOPPED)

            else -> Unit
        }
    }
}

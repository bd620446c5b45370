/*
 * Runs a rename request as a chain of guard checks, in this order: name validity, service RUNNING,
 * all devices running, PresetKit present, and a preset whose id matches the program. Each check
 * that fails reports to the optional callback and returns early. An unchanged name reports success
 * without touching the preset. Otherwise the matched preset's rename is called.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.remotecontrol.Program

/** Renames the program.
 * All devices have to be running. */
internal class RenameAction(
    private val name: String,
    private val service: BasicRemoteControlServiceImpl,
    private val result: ((AsyncResult<Unit, SMError>) -> Unit)?,
    private val program: Program
) : () -> Unit {

    override fun invoke() {

        // Name validation.
        AdvancedRemoteControlServiceImpl.validateName(name)?.let { error ->
            result?.invoke(AsyncResult.Failure(error))
            // Any non-null error from validateName is forwarded unchanged as the failure.
            return
        }

        // Check whether the service is running.
        if (service.serviceState.value != ServiceState.RUNNING) {
            val errorMessage = "Cannot rename, reason: Service not running."
            service.logger.error(service.TAG, errorMessage)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))))
            return
        }

        // Check whether the devices are running.
        if (!service.areAllDevicesRunning()) {
            val errorMessage = "Cannot rename, reason: At least one device not running."
            service.logger.error(service.TAG, errorMessage)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))))
            return
        }

        // The presetKit feature must be available.
        val presetKit = service.presetKit
        if (presetKit == null) {
            val errorMessage = "Cannot rename, reason: PresetKit feature is not available."
            service.logger.warning(service.TAG, errorMessage)
            // A missing PresetKit and an unknown preset id are reported as InternalError rather
            // than InvalidRequest, and are logged as warnings.
            result?.invoke(AsyncResult.Failure(SMError.InternalError(errorMessage)))
            return
        }

        // The preset id must be found in the current preset list.
        val preset = presetKit.presets?.find { it.id == program.id }
        if (preset == null) {
            val errorMessage = "Cannot rename, reason: Preset id not found."
            service.logger.warning(service.TAG, errorMessage)
            result?.invoke(AsyncResult.Failure(SMError.InternalError(errorMessage)))
            return
        }

        // If the passed name equals to the old program name - dismiss this method.
        if (name == program.customName) {
            val errorMessage = "Cannot rename, reason: new program name is equal to the old name."
            service.logger.info(service.TAG, errorMessage)
            result?.invoke(AsyncResult.Success(Unit))
            return
        }

        service.logger.info(service.TAG, "Renaming preset in RemoteControl.")

        // Only a success action is handed to rename, so the callback receives its result when the
        // preset invokes that action.
        preset.rename(name, RenameSuccessAction(result))
    }
}

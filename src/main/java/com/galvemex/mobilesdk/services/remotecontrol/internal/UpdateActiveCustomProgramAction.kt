/*
 * Runs a request to update the active custom program, optionally under a new name. Guards are
 * checked in a fixed order. The first one that fails reports a Failure through the optional result
 * and returns, and every guard except name validation also logs. When all pass, the service enters
 * custom preset change mode and asks the preset's customization to update, with
 * UpdateActiveCustomProgramCallback handling completion.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetName

internal class UpdateActiveCustomProgramAction(
    private val name: String?,
    private val service: AdvancedRemoteControlServiceImpl,
    private val result: ((AsyncResult<Unit, SMError>) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // A null name skips validation entirely, and validation errors are passed back without
        // being logged.
        name?.let {
            val error = AdvancedRemoteControlServiceImpl.validateName(it)
            if (error != null) {
                result?.invoke(AsyncResult.Failure(error))
                return
            }
        }

        // A pending saveOrReplaceCallback means a save-as-new is in progress, so updates are
        // refused until SaveAsNewCustomProgramCallback clears it.
        if (service.saveOrReplaceCallback != null) {
            val message = "Service is saving as new. It will stop when saved."
            service.logger.error(service.TAG, message)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(message))))
            return
        }

        if (service.serviceState.value != ServiceState.RUNNING) {
            val message = "Service not running."
            service.logger.error(service.TAG, message)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(message))))
            return
        }

        // A null canUpdate value counts as not updatable, just like false.
        if (service.canUpdate.value != true) {
            val message = "Active program not updatable."
            service.logger.error(service.TAG, message)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable(message))))
            return
        }

        if (service.rcPresetToAdjust == null) {
            val message = "No active preset."
            service.logger.error(service.TAG, message)
            result?.invoke(AsyncResult.Failure(SMError.InternalError(message)))
            return
        }

        // Copied into a local so that the type check below can smart-cast it to CustomPreset.
        val presetToAdjust = service.rcPresetToAdjust
        if (presetToAdjust !is CustomPreset) {
            val message = "Only custom presets can be updated."
            service.logger.error(service.TAG, message)
            result?.invoke(AsyncResult.Failure(SMError.InternalError(message)))
            return
        }

        // For example, with a null name and a display name of PresetName.Custom("Evening"), the
        // update uses "Evening". If the display name is not custom, the update falls back to
        // "Custom Preset".
        val developerProvidedDefaultPresetName = "Custom Preset"
        // Without a new name, keep the preset's current custom name
        val validName = name
            ?: (presetToAdjust.displayName as? PresetName.Custom)?.name
            ?: developerProvidedDefaultPresetName

        val presetCustomization = presetToAdjust.presetCustomization
        if (presetCustomization != null) {
            // Called before update is requested, and only when a customization exists.
            service.rcPresetToAdjust?.customPresetCloneable?.enterCustomPresetChange()

            // The callback receives the requested name, which may be null, rather than validName,
            // so its log shows what the caller passed.
            presetCustomization.update(
                name = validName,
                UpdateActiveCustomProgramCallback(service, name, result)
            )
        } else {
            // Without a customization no update is requested and change mode is not entered.
            val message = "Could not updated active custom program with name \"$name\"."
            service.logger.error(service.TAG, message)
            result?.invoke(AsyncResult.Failure(SMError.InternalError(message)))
        }
    }
}

/*
 * Writes a debug log line for a preset kit registration cascade, giving the active preset's base
 * program type and instance key and how many presets would be deletable on exceeding the base
 * program limit.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

// Logs the number of presets deletable on exceeding the base program limit.
internal class PresetKitEventLogCascade(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) -> Unit {
    override fun invoke(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) {
        // Safe calls keep this from throwing when there is no active preset, and the template then
        // prints null for type and key, so three deletable presets would log "DeletablePresets
        // null.null: 3.".
        service.logger.debug(cascade.TAG, "DeletablePresets ${cascade.target.active?.baseProgramType?.TAG}.${cascade.target.active?.instanceKey}: ${cascade.target.deletablePresetsOnExceedingBaseProgramLimit.size}.")
    }
}

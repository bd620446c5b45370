/*
 * Holds one preset and, when invoked with a preset cascade and a set of changed properties, tells
 * the service that this preset's ID or name changed.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty

// Notifies the service about changes of the given preset once registration is done.
internal class PresetsChangedNameCascade(
    private val service: BasicRemoteControlServiceImpl,
    private val preset: Preset
) : (RegistrationCascade<BasicRemoteControlServiceImpl, Preset>, Set<PresetTrackableProperty>) -> Unit {
    /**
     * The properties set is ignored, so any reported change triggers the same call, and the preset
     * passed on is the one captured at construction, not cascade.target.
     */
    override fun invoke(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, Preset>, properties: Set<PresetTrackableProperty>) {
        // Calls made during registration are dropped, so setting up the subscription does not fire
        // a change event.
        if (!cascade.isRegistering) {
            service.handlePresetIdNameChangeEvent(preset)
        }
    }
}

/*
 * Wraps the service's toggle-sequence program update, an extension on the cascade declared inside
 * the service, as a callback over preset kit registration cascades.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

// Lets the service update the programs for the toggle sequence ordering.
internal class PresetKitEventToggleCascade(
    private val service: BasicRemoteControlServiceImpl
) : (RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) -> Unit {
    override fun invoke(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>) {
        // A member extension needs the service in scope as dispatch receiver, which with provides,
        // while the cascade is the extension receiver.
        with(service) { cascade.updateProgramsOnToggelOnToggleSequenceOrderingEvent() }
    }
}

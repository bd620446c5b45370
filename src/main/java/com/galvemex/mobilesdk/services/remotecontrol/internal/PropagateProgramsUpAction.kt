/*
 * Rebuilds the service's program lists from the preset kit's presets by splitting them on whether
 * they can be activated and wrapping each in RcProgram, then runs the toggle-sequence update.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

// Publishes the activatable programs, all programs and the active program from the presets.
internal class PropagateProgramsUpAction(
        private val cascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>,
        private val service: BasicRemoteControlServiceImpl
) : () -> Unit {
    override fun invoke() {
        val presets = cascade.target.presets
        // partition keeps the presets' original order inside each of the two lists.
        val (activatable, nonActivatable) = presets.partition { it.canActivate }

        service.activatablePrograms.value = activatable.map { RcProgram(it) }
        // Reads back the value written just above, so it must come after it; presets A (not
        // activatable), B and C (activatable) give programs [A, B, C].
        service.programs.value = nonActivatable.map { RcProgram(it) } + service.activatablePrograms.value
        // Becomes null when there is no active preset or when its id matches none of the
        // activatable programs.
        service.activeProgram.value = service.activatablePrograms.value.firstOrNull { it.id == cascade.target.active?.id }

        // Called after the three writes, so it runs with the lists just published.
        with(service) { cascade.updateProgramsOnToggelOnToggleSequenceOrderingEvent() }
    }
}

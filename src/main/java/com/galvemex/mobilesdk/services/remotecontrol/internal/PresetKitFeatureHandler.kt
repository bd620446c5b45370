/*
 * Reacts to a PresetKitFeature cascade by recording the kit's active preset on the service and
 * then running its active-preset-changed handling.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

internal class PresetKitFeatureHandler(
    private val service: AdvancedRemoteControlServiceImpl
) : Function1<RegistrationCascade<AdvancedRemoteControlServiceImpl, PresetKitFeature>, Unit> {

    override fun invoke(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, PresetKitFeature>) {
        // This is null when the target is null, and it is set before
        // handleActivePresetChangedEvent runs, so that call already sees the new value.
        service.rcPresetToAdjust = cascade.target?.active
        service.handleActivePresetChangedEvent(cascade)
    }
}

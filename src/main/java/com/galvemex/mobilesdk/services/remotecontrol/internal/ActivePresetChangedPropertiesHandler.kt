/*
 * Handles changed Preset properties by asking the service to propagate both button states and
 * modifier features from the cascade, whatever properties changed.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty

internal class ActivePresetChangedPropertiesHandler(
    private val service: AdvancedRemoteControlServiceImpl
) : Function2<RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>, Set<PresetTrackableProperty>, Unit> {
    override fun invoke(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>, properties: Set<PresetTrackableProperty>) {
        // Button states are propagated before modifier features, and the properties set is never
        // read, so every invocation runs both updates.
        service.propagateButtonStatesUp(cascade)
        service.propagateModifierFeaturesUp(cascade)
    }
}

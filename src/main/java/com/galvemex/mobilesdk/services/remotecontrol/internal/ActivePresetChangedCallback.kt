/*
 * Reacts to changes in a preset's tracked properties by refreshing whether the advanced remote
 * control service is available.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty

/**
 * A [Preset] props changed observer
 */
internal class ActivePresetChangedCallback(private val service: BasicRemoteControlServiceImpl) :
    (
        RegistrationCascade<BasicRemoteControlServiceImpl, @JvmSuppressWildcards Preset>,
        Set<PresetTrackableProperty>
    ) -> Unit {

    override fun invoke(
        cascade: RegistrationCascade<BasicRemoteControlServiceImpl, @JvmSuppressWildcards Preset>,
        trackablePropertySet: Set<PresetTrackableProperty>
    ) {
        // The update is called on the cascade while the service is in scope. This gives it both
        // the cascade and the service as receivers. Every invocation triggers the same refresh,
        // whichever properties are in the set.
        with(service) { cascade.updateAdvancedRemoteControlServiceAvailableOnAdjustmentStateChangeEvent() }
    }
}

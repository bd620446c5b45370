/*
 * Registration step for a PresetKitFeature cascade that attaches a recurring registration to the
 * kit's active preset, so that adjustment-state tracking is set up on that preset.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

internal class ActivePresetRecurringRegistration(
    private val service: AdvancedRemoteControlServiceImpl
) : Function1<RegistrationCascade<AdvancedRemoteControlServiceImpl, PresetKitFeature>, Unit> {

    override fun invoke(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, PresetKitFeature>) {
        // The active preset is the recurring target, and AdjustmentStateRecurringRegistration then
        // registers the adjustment-state callback on it.
        cascade.recurring(
            cascade.target.active,
            AdjustmentStateRecurringRegistration(service)
        )
    }

}

/*
 * Rebinds six of the service's feature holders to the matching features of the cascade target's
 * active preset: volume, progressive levels, mute, tinnitus noiser, ambient balance and cros
 * balance. Each uses recurringResettingFeature with that preset as the last argument.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature

/** Updates the modifier features. */
internal class UpdateModifierFeaturesAction(
    private val cascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>,
    private val service: BasicRemoteControlServiceImpl
) : () -> Unit {

    override fun invoke() {
        // let is not safe-called, so the block also runs when target or active is null, and it
        // then passes null features and a null active.
        cascade.target?.active.let { active -> with(service) {
            cascade.recurringResettingFeature(cascade.target?.active?.vcVolume, service._vcVolume, active)
            cascade.recurringResettingFeature(cascade.target?.active?.progressiveLevels, service._progressiveLevels, active)
            cascade.recurringResettingFeature(cascade.target?.active?.mute, service._mute, active)
            cascade.recurringResettingFeature(cascade.target?.active?.tinnitusNoiser, service._tinnitusNoiser, active)
            cascade.recurringResettingFeature(cascade.target?.active?.ambientBalance, service._ambientBalance, active)
            cascade.recurringResettingFeature(cascade.target?.active?.crosBalance, service._crosBalance, active)
        } }
    }
}

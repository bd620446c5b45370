/*
 * Pushes the cascade's current target into a feature together with a preset captured at
 * construction, ignoring which properties changed.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature

internal class FeatureResetHandler<T : Any>(
    private val feature: FeatureImpl<T>,
    private val preset: Preset?
) : Function2<RegistrationCascade<*, *>, Set<*>, Unit> {
    override fun invoke(cascade: RegistrationCascade<*, *>, properties: Set<*>) {
        // At runtime the cast only checks that the target is a ModifierFeature or null, and its
        // type arguments are not verified. A null target passes through to update.
        @Suppress("UNCHECKED_CAST")
        feature.update(cascade.target as ModifierFeature<out T, Unit>?, preset)
    }
}

/*
 * Feeds the modifier feature held by a cascade into a FeatureImpl, paired with a preset fixed at
 * construction, and accepts a cascade and property set of any type.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature

// Updates the feature from the cascade's modifier feature for the given preset.
internal class ResettingFeatureCascade<T : Any>(
    private val feature: FeatureImpl<T>,
    private val preset: Preset?
) : (RegistrationCascade<*, *>, Set<*>) -> Unit {
    /**
     * The properties set is ignored, so each call updates the feature no matter which properties
     * changed.
     */
    override fun invoke(cascade: RegistrationCascade<*, *>, properties: Set<*>) {
        // The cast is unchecked because of erasure, and a null target passes it and reaches update
        // as null, while a target that is not a ModifierFeature throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        feature.update(cascade.target as ModifierFeature<out T, Unit>?, preset)
    }
}

/*
 * Keeps the current remote-control modifier feature and preset for a feature of type T and
 * publishes whether a feature exists through an observable. update is the entry point: it
 * refreshes availability first, then stores the feature and preset, and last calls the subclass
 * hook onFeatureUpdated, which therefore sees the new values.
 */
package com.galvemex.mobilesdk.services.common.internal

import android.os.Handler

import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.Feature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature

internal abstract class FeatureImpl<T : Any>(
    internal val handler: Handler,
    internal val logger: Logger
): Feature {

    var activePreset: Preset? = null
        private set

    /**
     * Stored with an out projection; rcModifierFeature casts it back unchecked, so it yields null
     * only when no feature is stored.
     */
    private var rcFeature: ModifierFeature<out T, Unit>? = null
    val rcModifierFeature: ModifierFeature<T, Unit>?
        @Suppress("UNCHECKED_CAST")
        get() = rcFeature as? ModifierFeature<T, Unit>

    override val available = Observable(false, handler, logger)

    fun update(feature: ModifierFeature<out T, Unit>?, preset: Preset?) {
        // Runs before rcFeature and activePreset change, so an override must read its arguments,
        // not the fields, which still hold the previous values.
        updateAvailable(feature, preset)
        rcFeature = feature
        activePreset = preset

        onFeatureUpdated()
    }

    open fun updateAvailable(feature: ModifierFeature<out T, Unit>?, preset: Preset?) {
        // Depends only on a non-null feature; the preset is unused here but passed so overrides
        // can use it.
        available.setValue(feature != null)
        logger.debug(TAG, "Feature availability updated to ${available.value}.")
    }

    protected abstract fun onFeatureUpdated()

}

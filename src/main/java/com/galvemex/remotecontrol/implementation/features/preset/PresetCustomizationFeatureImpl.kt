/*
 * Exposes delete and rename actions for one preset and tracks whether it may be deleted. The
 * deletable flag is an observable property that fires propertyChanged only on a real change, and
 * update(preset) keeps it in step with the preset's canBeDeleted. Both actions need the associated
 * preset's id and pass it to the preset kit service, wrapping the caller's completion lambda in
 * CallCompletedCallbackImpl.
 */
package com.galvemex.remotecontrol.implementation.features.preset

import android.os.Handler
import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.implementation.features.presetKit.PresetImpl
import com.galvemex.remotecontrol.implementation.remotecontrol.CallCompletedCallbackImpl
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.PresetCustomizationFeature
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class PresetCustomizationFeatureImpl(
    presetKitService: PresetKitService,
    associatedPreset: PresetImpl,
    canDelete: Boolean,
    val handler: Handler
) : PresetCustomizationFeature {

    override var propertyChanged = RecurringEvent<Unit>()

    // Notifies listeners only when the value actually changes.
    override var canDelete: Boolean by object : ObservableProperty<Boolean>(canDelete) {
        override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) =
            oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            propertyChanged.notify()
        }
    }

    private var associatedPreset: PresetImpl? = associatedPreset
    private var presetKitService: PresetKitService? = presetKitService

    /**
     * Does nothing when canDelete is false or the preset id is null; in those cases the service is
     * not called, so onCompleted is not invoked either.
     */
    override fun delete(onCompleted: (() -> Unit)?) {
        if (canDelete) {
            associatedPreset?.id?.also { presetId ->
                presetKitService?.removePresetAsync(presetId, CallCompletedCallbackImpl(onCompleted))
            }
        }
    }

    /**
     * Unlike delete, this is not gated on canDelete; it only needs a non-null preset id.
     */
    override fun update(name: String, onCompleted: () -> Unit) {
        associatedPreset?.id?.also { presetId ->
            presetKitService?.updateActiveCustomPresetFromActiveLevelsAsync(
                presetId,
                name,
                CallCompletedCallbackImpl(onCompleted))
        }
    }

    /**
     * Assigning through the observable delegate means listeners hear about it only if canBeDeleted
     * differs from the current value.
     */
    fun update(preset: Preset) {
        canDelete = preset.canBeDeleted
    }

}

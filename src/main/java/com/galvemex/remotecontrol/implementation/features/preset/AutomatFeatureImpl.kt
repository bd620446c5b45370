/*
 * Keeps a frozen sound type, converted by deglued from the remote-control SoundType into the
 * interface-model SoundType, and raises propertyChanged when it actually changes. There are two
 * update paths: one takes a whole Preset and uses its dominant sound type, the other takes a
 * SoundType directly. Both assign through the observable delegate, which drops equal values, so
 * repeating an update with the same type fires nothing.
 */
package com.galvemex.remotecontrol.implementation.features.preset

import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.SoundType
import com.galvemex.remotecontrol.glue.helper.deglued
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.common.Updatable
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.AutomatFeature
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@Suppress("unused")
class AutomatFeatureImpl(frozenSoundType: SoundType) : AutomatFeature, Updatable<Preset> {

    override var frozenSoundType by FrozenSoundTypeObservable(frozenSoundType.deglued, this)
    override var propertyChanged = RecurringEvent<Unit>()


    override fun update(from: Preset) {
        // Only the preset's dominantSoundType is read; unboxed and then deglued yields the
        // interface-model type that the property holds.
        frozenSoundType = from.dominantSoundType.unboxed.deglued
    }

    fun update(soundType: SoundType) {
        frozenSoundType = soundType.deglued
    }


    /**
     * Fully qualified names separate the interface-model SoundType held here from the imported
     * remote-control SoundType taken by the constructor.
     */
    private class FrozenSoundTypeObservable(
        initialValue: com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.SoundType,
        private val owner: AutomatFeatureImpl
    ) : ObservableProperty<com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.SoundType>(
        initialValue
    ) {
        override fun beforeChange(
            property: KProperty<*>, oldValue: com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.SoundType,
            newValue: com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.SoundType
        ): Boolean = oldValue != newValue

        override fun afterChange(
            property: KProperty<*>, oldValue: com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.SoundType,
            newValue: com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.SoundType
        ) {
            // The notification carries no payload, so listeners must re-read frozenSoundType.
            owner.propertyChanged.notify()
        }
    }

}

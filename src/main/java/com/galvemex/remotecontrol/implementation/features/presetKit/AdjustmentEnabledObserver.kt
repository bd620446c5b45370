/*
 * Property delegate for PresetImpl; afterChange runs once the new value is stored, so
 * updateCanStartAdjustment sees the new value.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

/**
 * Delegate that recomputes whether adjustment can start, only when the value actually changes.
 */
private class AdjustmentEnabledObserver<T>(initialValue: T, private val impl: PresetImpl) : kotlin.properties.ObservableProperty<T>(initialValue) {
    override fun beforeChange(property: kotlin.reflect.KProperty<*>, oldValue: T, newValue: T): Boolean {
        // != uses equals, so an equal but distinct value is refused and the old instance is kept.
        return oldValue != newValue
    }

    override fun afterChange(property: kotlin.reflect.KProperty<*>, oldValue: T, newValue: T) {
        impl.updateCanStartAdjustment()
    }
}

/*
 * Delegate that calls updateCanStartAdjustment after every assignment, including an equal value,
 * because nothing vetoes unchanged writes.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

private class CanStartAdjustmentFlagObserver<T>(initialValue: T, private val impl: PresetImpl) : kotlin.properties.ObservableProperty<T>(initialValue) {
    override fun afterChange(property: kotlin.reflect.KProperty<*>, oldValue: T, newValue: T) {
        impl.updateCanStartAdjustment()
    }
}

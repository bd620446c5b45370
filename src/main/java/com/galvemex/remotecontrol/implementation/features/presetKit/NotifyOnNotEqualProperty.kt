/*
 * Delegate that notifies propertyChanged listeners when a value actually changes. Each
 * notification carries the trackable properties fixed at construction.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty

private class NotifyOnNotEqualProperty<T>(
        initialValue: T,
        private val impl: PresetImpl,
        private vararg val properties: PresetTrackableProperty
) : kotlin.properties.ObservableProperty<T>(initialValue) {
    override fun beforeChange(property: kotlin.reflect.KProperty<*>, oldValue: T, newValue: T): Boolean {
        // Equal assignments are vetoed, so rewriting the same value sends no notification.
        return oldValue != newValue
    }

    override fun afterChange(property: kotlin.reflect.KProperty<*>, oldValue: T, newValue: T) {
        // The same set is sent on every change, whatever property or values are involved. An empty
        // vararg gives an empty set.
        impl.propertyChanged.notify(properties.toSet())
    }
}

/*
 * Property delegates that react only when an assigned value differs, by equals, from the held one,
 * either by calling a callback or by firing a Cascadeable's propertyChanged event. The variants
 * differ in whether an equal assignment is still stored and in whether the first assignment counts
 * as a change.
 */
package com.galvemex.remotecontrol.implementation.common

import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.Event
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal fun <T> doOnChange(
    initialValue: T,
    notifyCallback: (oldValue: T, newValue: T) -> Unit
): ReadWriteProperty<Any?, T> = object : ObservableProperty<T>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // ObservableProperty has already stored newValue here, so an equal assignment is still
        // stored but triggers no callback.
        if (oldValue != newValue) {
            notifyCallback(oldValue, newValue)
        }
    }
}

internal fun <T> doOnNotEqual(initialValue: T, onChange: (pair: Pair<T, T>) -> Unit): ReadWriteProperty<Any?, T> =
    object : ObservableProperty<T>(initialValue) {
        // Returning false makes ObservableProperty skip both the store and afterChange, so an
        // equal value is never written.
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T) = oldValue != newValue

        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            onChange(oldValue to newValue)
        }
    }

internal fun <T, P : Any> notifyOnNotEqual(init: T, vararg properties: P, beforeNotify: ((value: T) -> Unit)? = null): ReadWriteProperty<Cascadeable<P, out Event<P>>, T> =
    object : ReadWriteProperty<Cascadeable<P, out Event<P>>, T> {
        // The value lives in the delegate rather than in thisRef, and it is compared and replaced
        // before anyone is notified.
        private var value: T = init
        override fun setValue(thisRef: Cascadeable<P, out Event<P>>, property: KProperty<*>, value: T) {
            if (this.value != value) {
                this.value = value
                beforeNotify?.invoke(value)
                // The event fires after the store and the hook, so listeners read the new value.
                // Duplicate keys in properties are collapsed, and if none were passed an empty set
                // is still notified.
                thisRef.propertyChanged.notify(properties.toSet())
            }
        }

        override fun getValue(thisRef: Cascadeable<P, out Event<P>>, property: KProperty<*>): T = value
    }

/**
 * A delegate similar to [lateinit] but able to detect changes
 *
 * Simplifies the common pattern of delegates that start ouf 'null' and are later assigned to a new object.
 *
 * Note that the property cannot be initialized later with 'null'.
 *
 */
internal fun <T : Any> lateinitDoOnNotEqual(onChange: (pair: Pair<T, T>) -> Unit): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {

        private var value: T? = null
        // Reading before the first assignment throws UninitializedPropertyAccessException instead
        // of returning null.
        private val Value: T
            get() = value ?: throw UninitializedPropertyAccessException("value")

        protected fun beforeChange(oldValue: T, newValue: T) = oldValue != newValue

        protected fun afterChange(oldValue: T, newValue: T) {
            onChange(oldValue to newValue)
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): T = Value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // The first assignment only stores the value. onChange runs for later assignments that
            // differ from the current value.
            if (this.value != null) {
                val oldValue = this.Value
                if (beforeChange(oldValue, value)) {
                    setValue(value)
                    afterChange(oldValue, value)
                }
            } else {
                setValue(value)
            }
        }

        fun setValue(value: T) {
            this.value = value
        }
    }

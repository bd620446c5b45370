/*
 * Backs each delegated property with an entry in a shared mutable map keyed by the property name,
 * so the property and the map hold the same value. Binding seeds the entry with initialValue,
 * replacing any existing entry. Reads go through the map, and writes go back into it, optionally
 * reporting the old and new pair.
 */
package com.galvemex.remotecontrol.implementation.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ReDelegate<ValueType>(
    private val initialValue: ValueType,
    private val reDelegate: MutableMap<in String, in ValueType>,
    private val onSet: ((pair: Pair<ValueType, ValueType>) -> Unit)? = null
) {
    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Any?, ValueType> {
        reDelegate[property.name] = initialValue
        return object : ReadWriteProperty<Any?, ValueType> {

            @Suppress("UNCHECKED_CAST")
            override fun getValue(thisRef: Any?, property: KProperty<*>): ValueType = reDelegate.getValue(thisRef, property) as ValueType

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: ValueType) {
                if (null != onSet) {
                    // The old value is read before the overwrite, and onSet runs even when both
                    // values are equal.
                    val oldValue = getValue(thisRef, property)
                    reDelegate[property.name] = value
                    onSet.invoke(oldValue to value)
                } else {
                    reDelegate[property.name] = value
                }
            }
        }
    }
}

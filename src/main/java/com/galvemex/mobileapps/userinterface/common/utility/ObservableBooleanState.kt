/*
 * Keeps a Boolean under one key in a KeyValueStore and mirrors it in a StateFlow, so readers get
 * the current value and collectors see changes; Factory binds the store so callers pass only a key
 * and a default.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ObservableBooleanState(
    private val keyValueStore: KeyValueStore,
    private val key: String,
    defaultValue: Boolean,
) {

    /**
     * Seeded once from the store at construction, so later writes to the store that bypass this
     * setter do not reach the flow.
     */
    private val mutableValueFlow = MutableStateFlow(keyValueStore.retrieveBool(key, defaultValue))
    val valueFlow: StateFlow<Boolean> = mutableValueFlow.asStateFlow()

    var value: Boolean
        get() = mutableValueFlow.value
        set(value) {
            // Persists before emitting, so collectors that react find the value already stored;
            // StateFlow skips emitting when the value is unchanged.
            keyValueStore.storeBool(key, value)
            mutableValueFlow.value = value
        }

    class Factory(private val keyValueStore: KeyValueStore) {
        fun create(key: String, defaultValue: Boolean): ObservableBooleanState {
            return ObservableBooleanState(keyValueStore, key, defaultValue)
        }
    }
}

/*
 * Exposes a feature's current state of type T as a StateFlow; because it is sealed, its direct
 * subtypes must stay in this package and module.
 */
package com.galvemex.nativemonitoring.feature

import kotlinx.coroutines.flow.StateFlow

sealed interface Feature<T> {
    val featureState: StateFlow<T>
}

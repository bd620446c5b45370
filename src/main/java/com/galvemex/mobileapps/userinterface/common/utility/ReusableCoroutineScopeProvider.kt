/*
 * Creates a main-thread scope lazily on first access and returns that same scope until reset
 * cancels it. The next access after reset builds a fresh scope.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** Coroutine scope provider with ability to cancel the current scope. */
class ReusableCoroutineScopeProvider {

    private var _coroutineScope: CoroutineScope? = null
    val coroutineScope: CoroutineScope
        get() =
            synchronized(this) {
                _coroutineScope
                    ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
                        _coroutineScope = it
                    }
            }

    fun reset() =
        synchronized(this) {
            // Cancels every coroutine launched in the old scope, and callers still holding that
            // scope keep a cancelled one.
            _coroutineScope?.cancel()
            _coroutineScope = null
        }
}

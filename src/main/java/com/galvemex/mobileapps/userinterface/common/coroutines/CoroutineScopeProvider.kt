/*
 * Interface only; CoroutineScopeProviderImpl is the implementation shown, and it creates its scope
 * lazily on the main thread.
 */
package com.galvemex.mobileapps.userinterface.common.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * Gives a coroutine scope that outlives single screens and can be reset (cancelled and renewed).
 */
interface CoroutineScopeProvider {
    fun getCoroutineScope(): CoroutineScope

    fun reset()
}

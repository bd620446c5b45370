/*
 * Lazily creates one main-thread scope and hands out that same instance until reset cancels it.
 * Both methods lock the provider, so creation and reset never interleave.
 */
package com.galvemex.mobileapps.userinterface.common.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** The main-thread scope, made again after each reset (cf. ReusableCoroutineScopeProvider). */
class CoroutineScopeProviderImpl : CoroutineScopeProvider {

    private var scope: CoroutineScope? = null

    override fun getCoroutineScope(): CoroutineScope =
        synchronized(this) {
            // SupervisorJob keeps one failed child from cancelling its siblings.
            scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }
        }

    override fun reset() = synchronized(this) {
        scope?.cancel()
        scope = null
    }
}

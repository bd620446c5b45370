/*
 * Launches a suspend block in a fresh scope, by default on the IO dispatcher, and returns without
 * waiting for it.
 */
package com.galvemex.logandevicesupport.utilities.coroutines

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

fun executeWithCoroutine(
    dispatcher: CoroutineContext = ioDispatchers,
    block: suspend CoroutineScope.() -> Unit
) {
    // A new scope per call keeps calls independent.
    val scope = CoroutineScope(dispatcher)
    scope.launch {
        block()
    }.invokeOnCompletion {
        if (it is CancellationException) {
            scope.cancel()
        }
    }
}

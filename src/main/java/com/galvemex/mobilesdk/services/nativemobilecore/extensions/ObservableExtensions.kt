package com.galvemex.mobilesdk.services.nativemobilecore.extensions

import android.os.Handler
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.requiredinterface.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Converts an [Observable] to a [Flow]
 */
fun <T> Observable<T>.toFlow(notifyOnRegister: Boolean = false): Flow<T> {
    // Each collector of the returned flow registers its own observer, so nothing is delivered
    // until collection starts.
    return callbackFlow {
        val token = register({ data ->
            trySendBlocking(data)
        }, notifyOnRegister)
        // Unregistering here ties the observer's lifetime to the collector; once the collector is
        // cancelled, no more values are sent.
        awaitClose { token.unregister() }
    }
}

/**
 * Converts a [Flow] to an [Observable]
 *
 * You need to provide a [CoroutineScope] from which to observe the flow. To keep the values up-to-date
 * even if no consumer is active, the coroutine stays alive as long as the scope is alive.
 */
fun <T> Flow<T>.toObservable(value: T, handler: Handler, logger: Logger, scope: CoroutineScope): Observable<T> {
    val observable = Observable(value, handler, logger)
    // The collecting coroutine runs until the scope is cancelled, even when the observable has no
    // observers.
    scope.launch {
        collect {
            observable.setValue(it)
        }
    }
    // Returned at once, holding the initial value until the flow emits.
    return observable
}

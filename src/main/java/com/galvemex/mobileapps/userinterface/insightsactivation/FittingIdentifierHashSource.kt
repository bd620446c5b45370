/*
 * Turns the hash service's observer callbacks into a cold Flow. Each collector registers its own
 * observer, which is unregistered when collection ends, and every emitted hash is normalized
 * before it reaches the collector.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.application.FittingIdentifierHashService
import com.galvemex.mobileapps.application.FittingIdentifierHashServiceObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

class FittingIdentifierHashSource(val fittingIdentifierHashService: FittingIdentifierHashService) {
    /**
     * One trailing newline is stripped and an empty result becomes null, so "abc\n" yields "abc"
     * and "\n" yields null.
     */
    val fittingIdentifierHashFlow: Flow<String?> = callbackFlow {
        val observer = object : FittingIdentifierHashServiceObserver() {
            override fun onStateChanged(fittingIdentifierHash: String?) {
                trySendBlocking(fittingIdentifierHash)
            }
        }

        fittingIdentifierHashService.registerObserverAsync(observer)

        awaitClose {
            fittingIdentifierHashService.unregisterObserverAsync(observer)
        }
    }.map { it?.removeSuffix("\n")?.takeIf { it.isNotEmpty() } }
}

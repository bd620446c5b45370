/*
 * Keeps one started service shared among callers, counting them by request. Each caller adds a
 * CompletableDeferred to a shared state flow of requests. A background collector starts the
 * service when the set is non-empty and completes the waiting requests with it. It stops the
 * service once the set is empty again. Both public entry points go through whileStartedInternal,
 * which removes its request when done.
 */
package com.galvemex.mobileapps.application.services

import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ServiceManager<PROPERTIES, ACTIONS, SERVICE : StartedService<PROPERTIES, ACTIONS>>(
    private val serviceProvider: ServiceProvider<PROPERTIES, ACTIONS, SERVICE>
) {
    /**
     * Requests of the callers currently holding or waiting for the service. StateFlow keeps only
     * the latest set, so an add followed quickly by a remove may never start the service.
     */
    private val startRequests = MutableStateFlow(emptySet<CompletableDeferred<SERVICE>>())

    init {
        // Read and written only inside the collector, which handles one set at a time.
        var startedService: SERVICE? = null

        GlobalScope.launch {
            startRequests.collect { startRequests ->
                if (startRequests.isEmpty()) {
                    try {
                        startedService?.stop()
                    } catch (e: Exception) {
                        Log.e("ServiceManager", "Failed to stop service", e)
                    } finally {
                        // Cleared even when stop throws, so the next request starts a new service.
                        startedService = null
                    }
                } else {
                    try {
                        // getStartedService runs only when no service is held, so later requests
                        // reuse the running one.
                        val service = startedService ?: serviceProvider.getStartedService()
                            .also { startedService = it }

                        // Requests completed by an earlier emission are skipped; with {a, b} where
                        // a already has the service, only b is completed.
                        startRequests.withIncompleteRequests {
                            it.complete(service)
                        }
                    } catch (e: Exception) {
                        Log.e("ServiceManager", "Failed to start service", e)
                        // Every waiting request fails. startedService stays null, so the next
                        // change to the set retries the start.
                        startRequests.withIncompleteRequests {
                            it.completeExceptionally(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * A failed start or an exception of the service's flow ends the returned flow silently instead
     * of reaching the collector; an exception thrown by the collector itself, and cancellation,
     * still reach it.
     */
    fun <T> serviceStartingFlow(getFlow: PROPERTIES.() -> Flow<T>) = flow<T> {
        // keep the service started while the flow is collected
        whileStartedInternal { service ->
            emitAll(getFlow(service.properties))
        }
    }.catch { e -> if (e !is Exception) throw e }

    private suspend fun <T> whileStartedInternal(performActions: suspend (SERVICE) -> T): T {
        val myStartRequest = CompletableDeferred<SERVICE>()
        addStartRequest(myStartRequest)

        try {
            val service = myStartRequest.await()

            return performActions(service)
        } finally {
            // Runs on success, exception and cancellation, so the last caller to leave empties the
            // set and stops the service.
            removeStartRequest(myStartRequest)
        }
    }

    suspend fun <T> whileStarted(performActions: suspend ACTIONS.() -> T): T {
        return whileStartedInternal { service ->
            performActions(service.actions)
        }
    }

    private fun addStartRequest(myStartRequest: CompletableDeferred<SERVICE>) {
        // update applies the change atomically, so concurrent adds and removes do not overwrite
        // each other.
        startRequests.update { startRequests -> startRequests + myStartRequest }
    }

    private fun removeStartRequest(myStartRequest: CompletableDeferred<SERVICE>) {
        startRequests.update { startRequests -> startRequests - myStartRequest }
    }

    private fun Collection<CompletableDeferred<SERVICE>>.withIncompleteRequests(
        block: (CompletableDeferred<SERVICE>) -> Unit
    ) = filter { !it.isCompleted }.forEach(block)
}

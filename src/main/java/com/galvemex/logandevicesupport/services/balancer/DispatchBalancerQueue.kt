package com.galvemex.logandevicesupport.services.balancer

import com.galvemex.logandevicesupport.device.DeviceIo
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.utilities.coroutines.CoroutineScopeProvider
import com.galvemex.logandevicesupport.utilities.provider.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Dispatch queue that performs balancer actions sequentially.
 * If an action is added while another action is still executing, the new action is not executed;
 * it is completed with its set value and removed from the queue.
 */
class DispatchBalancerQueue<T>(private val deviceIoInstance: DeviceIo) {
    private val updateMutex = Mutex()
    private val operationMutex = Mutex()
    private val queue = MutableStateFlow(listOf<QueueItem<T>>())

    @Volatile
    private var currentExecutionAction: QueueItem<T>? = null // The action currently executing under operationMutex, or null

    private var scope: CoroutineScope? = CoroutineScopeProvider.provideSupervisorCoroutineScope(DispatcherProvider.provideIoDispatcher())

    // Set when an action is added to the queue, cleared when execution of an action starts
    @Volatile
    var isLastUpdated = false

    fun init() {
        if (scope == null) {
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                deviceIoInstance.logger.error(this::class.simpleName.toString(), "Error while executing balancer call: ${throwable.message}")
            }

            scope = CoroutineScopeProvider.provideSupervisorCoroutineScope(DispatcherProvider.provideIoDispatcher(), exceptionHandler)
        }

        scope?.launch {
            // StateFlow conflates, so the collector may skip intermediate lists; only the newest
            // last item of each observed list is dispatched.
            queue.collect {
                val lastQueueItem = it.lastOrNull()

                if (lastQueueItem != null) {
                    execute(lastQueueItem)
                }
            }
        }
    }

    /**
     * Each call appends one item, and that item's callback is invoked once at most.
     */
    suspend fun addToDispatchQueue(setValue: T, actionsList: List<Pair<LDSDevice, suspend () -> T>>, completionCallback: (Boolean, List<Pair<LDSDevice, T>>) -> Unit) {
        updateMutex.withLock {
            queue.update { queueValue ->
                queueValue.toMutableList()
                    .apply {
                        add(
                            QueueItem(
                                setSuccessValue = setValue,
                                actionsList = actionsList,
                                completionCallback = completionCallback
                            )
                        )
                        // Set inside the same updateMutex section as the append, so a finishing
                        // execution either sees the new item or runs before it exists.
                        isLastUpdated = true
                    }
            }
        }
    }

    // Executes the "last" action in queue
    private fun execute(last: QueueItem<T>) {
        scope?.launch {
            if (operationMutex.isLocked) {
                var finishedMeanwhile = false
                // Mutex lock is taken - get out, unless the running action finished in the meantime
                if (last != currentExecutionAction && currentExecutionAction != null && queue.value.count() > 1) {
                    // "last" is not running and there is another running action
                    // which means that we've added a new action while another one is running - complete "last" with its set value and remove it from the queue without executing it
                    updateMutex.withLock {
                        if (currentExecutionAction != null) { // Check that there is still something executing under the mutex in order to make sure execution hasn't finished while we updated the state
                            queue.update { queueValue ->
                                queueValue.toMutableList()
                                    .apply {
                                        // Reports success with the requested value for every
                                        // device without running the actions. For example, devices
                                        // d1 and d2 with set value 5 give [(d1, 5), (d2, 5)].
                                        last.completionCallback(true, last.actionsList.map { it.first to last.setSuccessValue })
                                        remove(last)
                                    }
                            }
                        } else {
                            finishedMeanwhile = true
                        }
                    }
                }
                if (!finishedMeanwhile) return@launch
            }

            // Mutex lock is free - proceed to execute "last"
            operationMutex.withLock {
                if (last !in queue.value) return@withLock
                try {
                    // Cleared before the actions start, so any add during execution makes the
                    // callback receive false.
                    isLastUpdated = false
                    currentExecutionAction = last

                    // Actions for all devices run concurrently, and awaitAll returns their results
                    // in actionsList order. A failing action does not cancel this coroutine, so
                    // the failure is handled below.
                    val getList = supervisorScope {
                        last.actionsList.map {
                            async {
                                it.first to it.second.invoke() // Execute each action
                            }
                        }.awaitAll() // Wait for all actions to finish and collect their results
                    }

                    // Taken so that reading isLastUpdated, clearing currentExecutionAction and
                    // removing the item cannot interleave with an add or a skip.
                    updateMutex.withLock {
                        queue.update { queueValue ->
                            queueValue.toMutableList()
                                .apply {
                                    last.completionCallback(!isLastUpdated, getList) // The flag tells whether no new action was added during execution
                                    currentExecutionAction = null
                                    remove(last)
                                }
                        }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    // On failure the callback receives false and the item is removed.
                    deviceIoInstance.logger.error(this::class.simpleName.toString(), "Error while executing write: ${e.message}")
                    updateMutex.withLock {
                        queue.update { queueValue ->
                            queueValue.toMutableList()
                                .apply {
                                    last.completionCallback(false, listOf())
                                    currentExecutionAction = null
                                    remove(last)
                                }
                        }
                    }
                }
            }
        }
    }

    fun terminate() {
        // With scope null, execute does nothing and a later init builds a new scope with the error
        // handler.
        scope?.cancel()
        scope = null
        // Pending items are dropped without calling their callbacks.
        queue.value = listOf()
    }

    private data class QueueItem<T>(val setSuccessValue: T, val actionsList: List<Pair<LDSDevice, suspend () -> T>>, val completionCallback: (Boolean, List<Pair<LDSDevice, T>>) -> Unit)
}

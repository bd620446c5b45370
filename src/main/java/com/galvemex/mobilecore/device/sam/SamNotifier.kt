/*
 * Keeps device-object subscriptions alive across connection changes and routes incoming
 * notifications to them. While the state is Connected, one listener job collects raw notification
 * results, parses them and passes successes to onNewNotification, logging each failure; any other
 * state cancels that job. Each subscribeToObjects call registers a Subscription and its SAM ids
 * under a shared mutex, calls subscribeToDeviceObject, and unregisters once the returned flow
 * loses its last collector. Every Connected state re-subscribes all registered id sets.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.connection.Connection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SamNotifier(
    private val connectionState: Flow<Connection.ConnectionState>,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    private val samProcessor: DefaultSamProcessor,
) {

    private val notificationsMutex = Mutex()
    private val subscriptions = mutableSetOf<Subscription>()
    /**
     * Keyed by the hash code of each subscription's shared flow; teardown passes the same key to
     * unsubscribeToObjects.
     */
    private val samIdsForSubscriptionFlows = mutableMapOf<Int, Set<SamId>>()

    private class Subscription(
        val ids: Set<DeviceObjectId>,
        val coroutineScope: CoroutineScope,
    )

    init {
        coroutineScope.launch {
            var listenJob: Job? = null
            // collectLatest cancels the block still running for the previous state, but listenJob
            // is a child of the outer launch, so it survives later Connected states.
            connectionState.collectLatest { state ->
                if (state is Connection.ConnectionState.Connected) {
                    // Repeated Connected states reuse the running listener instead of starting a
                    // second one.
                    if (listenJob == null) {
                        listenJob = launch {
                            listenForNotifications()
                        }
                    }
                    // Runs on every Connected state, including repeated ones, not only the first.
                    reestablishSubscriptions()
                } else {
                    listenJob?.cancel()
                    listenJob = null
                }
            }
        }
    }

    /**
     * If any link of this chain is null, nothing is collected and the function returns at once.
     */
    suspend fun listenForNotifications() = connection()
        ?.notificationHandler
        ?.notifications
        ?.collectLatest { result ->
            result.onSuccess { byteArray ->
                parseNotification(byteArray).apply {
                    onSuccess { onNewNotification(it) }
                    exceptionOrNull()?.let { samLogger.logErrorProcessingNotification(it) }
                }
            }
            // Transport failures are logged here; parse failures are logged separately above.
            result.exceptionOrNull()?.let { samLogger.logErrorProcessingNotification(it) }
        }

    /**
     * A failure while creating the subscription is only thrown when the returned flow is
     * collected, and getOrThrow ends collection at the first failed Result.
     */
    fun subscribeToObjects(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>> =
        runCatching { coroutineScope.createNewSubscription(deviceObjectIds) }.fold(
            onSuccess = { sharedFlow -> sharedFlow.transform { emit(it.getOrThrow()) } },
            onFailure = { flow<List<DeviceObject>> { throw it } },
        )

    private fun CoroutineScope.createNewSubscription(
        deviceObjectIds: Set<DeviceObjectId>,
    ): MutableSharedFlow<Result<List<DeviceObject>>> {
        val samIds = deviceObjectIds.mapToSamIds()
        // Replay of 1 gives a late collector the latest result, and DROP_OLDEST means emitters
        // never suspend.
        return MutableSharedFlow<Result<List<DeviceObject>>>(1, 0, DROP_OLDEST).run {
            val job = Job()
            // Cancelling job cancels only this subscription's scope; the launch below runs in the
            // receiver scope.
            val subscription = Subscription(deviceObjectIds, this@createNewSubscription + job)
            // Started undispatched, so the subscription is registered before the device
            // subscription below unless a reconnect or a teardown holds the mutex.
            launch(start = CoroutineStart.UNDISPATCHED) {
                // The set and the map are changed under the mutex, like in teardown and
                // reestablishSubscriptions, which run on other threads of the dispatcher.
                notificationsMutex.withLock {
                    subscriptions.add(subscription)
                    samIdsForSubscriptionFlows[this@run.hashCode()] = samIds
                }
                // Tear the subscription down once its last collector is gone; the count starts at 0
                // before the caller collects, so the zeros before the first collector are skipped.
                subscriptionCount.dropWhile { it == 0 }.collect {
                    notificationsMutex.withLock {
                        // With counts 0, 0, 1, 2, 1, 0, dropWhile skips the leading zeros and
                        // teardown happens at the final 0.
                        if (it == 0) {
                            unsubscribeToObjects(this@run.hashCode(), deviceObjectIds)
                            subscriptions.remove(subscription)
                            job.cancel()
                        }
                    }
                }
            }
            // Reached once the undispatched block above first suspends.
            subscribeToDeviceObject(samIds, samProcessor)
            this
        }
    }

    private suspend fun reestablishSubscriptions() {
        notificationsMutex.withLock {
            // Ids are copied before unsubscribeAll, and the mutex stays held until every set is
            // re-subscribed, so new subscriptions wait.
            val activeDeviceObjectFlows = subscriptions.map { it.ids }
            unsubscribeAll()
            activeDeviceObjectFlows.forEach { deviceObjectIds ->
                subscribeToObjects(deviceObjectIds.mapToSamIds(), deviceObjectIds)
            }
        }
    }
}

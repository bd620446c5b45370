/*
 * Holds a connection interest on a native device while the object lives and mirrors the device's
 * connection state. Construction subscribes to the shared interest flow, raising its subscriber
 * count by one. release stops mirroring, withdraws that subscription under the shared mutex and
 * waits for the count to fall. It then reports Disconnected.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.connection.Connection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ConnectionInterest(
    private val nativeDevice: Device,
    private val interestFlow: MutableSharedFlow<Unit>,
    private val interestCountMutex: Mutex,
    scope: CoroutineScope
) {

    /**
     * UNDISPATCHED subscribes before the constructor returns, so the count is raised at once.
     */
    private val interestJob: Job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
        // holding an interest
        interestFlow.collect()
    }

    private val internalConnectionState =
        MutableStateFlow(nativeDevice.connection.state.value)
    private val connectionListenJob = nativeDevice.connection.state.onEach {
        internalConnectionState.emit(it)
    }.launchIn(scope)

    val connectionState: StateFlow<Connection.ConnectionState> = internalConnectionState

    suspend fun release() {
        connectionListenJob.cancel()
        // The shared mutex stops another release from changing the count between the read and the
        // wait.
        val currentSubscriptions = interestCountMutex.withLock {
            val actualSubscriptions = interestFlow.subscriptionCount.value
            interestJob.cancel()
            // Wait for current subscriptions to be withdrawn
            interestFlow.subscriptionCount.first { it < actualSubscriptions }
        }
        // The native state is awaited for Disconnected only when no subscribers remain.
        if (currentSubscriptions == 0) {
            nativeDevice.connection.state.first { it == Connection.ConnectionState.Disconnected }
        }
        internalConnectionState.value = Connection.ConnectionState.Disconnected
    }
}

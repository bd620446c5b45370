package com.galvemex.mobilesdk.services.common.internal.connection

import android.os.Handler
import com.galvemex.mobilecore.device.connection.Connection.ConnectionState
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.extensions.toConnectionFailureReason
import com.galvemex.mobilesdk.services.common.internal.extensions.toDeviceConnectionState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Wrapper for the ConnectionService of the Mobile Core. It stores the service state, and opens the
 * connection to the provided devices via the Mobile Core's ConnectionService.
 */
internal class NativeConnectionService(
    private val devices: Set<PairedDevice>,
    internal val connectionManager: NativeConnectionManager,
    val logger: Logger,
    val handler: Handler,
    private val scope: CoroutineScope
) :
    ConnectionService {
    /**
     * An observable containing the mapping between the devices and the connection state of each
     * device.
     */
    override val deviceStates: Observable<Map<PairedDevice, DeviceConnectionState>> =
        Observable(
            devices.associateWith { DeviceConnectionState.Disconnected() }.toMutableMap(),
            handler,
            logger
        )

    /**
     * An observable containing the connection state of the complete service. It depends on the
     * values of deviceStates.
     */
    override val state: Observable<ServiceConnectionState> =
        Observable(ServiceConnectionState.Disconnected(deviceStates.value), handler, logger)
    internal val connections = ConcurrentHashMap<PairedDevice, ConnectionInterest>()
    private var openJob: Job? = null
    private var connectionTrackingJob: Job? = null

    /**
     * The Mobile Core uses an integer parameter to uniquely identify a device in multiple service
     * calls. These integers correspond to clientHandles of each device.
     */
    override val clientHandles: Map<PairedDevice, Int>
    /**
     * Handles are assigned in the set's iteration order, starting at 31, so two devices get 31 and
     * 32. A different order or set gives different handles.
     */
    init {
        val map = mutableMapOf<PairedDevice, Int>()
        devices.forEachIndexed { index, device ->
            map[device] = index + 31
        }
        clientHandles = map
    }

    override fun start(
        resultCallback: (AsyncResult<Unit, SMError>) -> Unit,
        error: (SMError) -> Unit
    ) {
        // Tracking starts before opening so that state changes caused by the open calls are
        // observed.
        connectionTrackingJob = trackConnections()
        openJob = openConnections(error)
        // Success is reported at once, before any connection is open. Per-device failures arrive
        // later through the error callback.
        resultCallback?.invoke(AsyncResult.Success(Unit))
    }

    /**
     * The Mobile Core uses an open method to establish the connection. It returns a
     * ConnectionInterest object when it was executed without errors. To avoid the connection to be
     * closed, it is necessary to keep the returned reference.
     */
    private fun openConnections(error: ((SMError) -> Unit)?) = scope.launch {
        devices.map { device ->
            launch {
                val nativeDevice = device.nativeDevice
                if (nativeDevice != null) {
                    connectionManager.open(nativeDevice)
                        .onSuccess { connectionInterest ->
                            connections.computeIfAbsent(device) { connectionInterest }
                        }
                        .onFailure { throwable ->
                            error?.invoke(
                                SMError.ConnectionFailure(
                                    device,
                                    throwable.toConnectionFailureReason()
                                )
                            )
                        }
                } else {
                    // A device without a native device gets an error and no connection attempt.
                    error?.invoke(SMError.InternalError("Native device not found for device $device"))
                }
            }
        }.joinAll()
    }

    /**
     * The ConnectionInterest reference does not provide the connection state directly, so
     * subscribing to the ConnectionState flow of each native device is necessary.
     */
    private fun trackConnections() = scope.launch {
        devices.map { device ->
            launch {
                // Devices lacking a native device, connection or state flow are never tracked and
                // stay in their initial Disconnected state.
                val nativeDevice = device.nativeDevice ?: return@launch
                val connection = nativeDevice.connection ?: return@launch
                val connectionStateFlow = connection.state ?: return@launch
                // collect suspends until this job is cancelled, so the tracking job only ends
                // through stop() or scope cancellation.
                connectionStateFlow.collect {
                    updateStates(device, it)
                }
            }
        }.joinAll()
    }

    override fun stop() {
        // The jobs are taken when stop is called, so a start that follows keeps its own jobs.
        val openJob = this.openJob.also { this.openJob = null }
        val connectionTrackingJob = this.connectionTrackingJob.also { this.connectionTrackingJob = null }
        scope.launch {
            logger.logMessage(
                MessageSeverity.DEBUG,
                TAG,
                message = "Stopping ConnectionService."
            )
            // The open job is cancelled before the release loop so no new interest is stored after
            // the map has been released and cleared.
            openJob?.cancelAndJoin()
            // Each interest is released before the map is cleared, so the interests still held by
            // the map are released before their references are dropped.
            connections.forEach { (_, connectionInterest) ->
                connectionInterest.release()
            }
            connections.clear()
            connectionTrackingJob?.cancelAndJoin()
            // Tracking is cancelled, so no further updates arrive. Every device is set to
            // Disconnected explicitly, which also recomputes the service state.
            devices.forEach {
                updateStates(it, ConnectionState.Disconnected)
            }
        }
    }

    /**
     * The device map must be updated first because the service state is derived from it.
     */
    internal fun updateStates(device: PairedDevice, connectionState: ConnectionState) {
        updateDeviceStates(device, connectionState)
        updateServiceState()
    }

    /**
     * Updates the connection state of the given device.
     */
    private fun updateDeviceStates(device: PairedDevice, connectionState: ConnectionState) {
        // The shared map is mutated in place, so observers need an explicit notify. The service
        // state values reference this same map instance.
        (deviceStates.value as MutableMap<PairedDevice, DeviceConnectionState>)[device] = connectionState.toDeviceConnectionState()
        deviceStates.notifyObservers()
    }

    /**
     * Updates the connection state of the Service based on the current states of the devices in
     * deviceStates.
     */
    private fun updateServiceState() {
        // The checks run in order. An empty map satisfies the first all, so no devices yields
        // Disconnected. A mix of Connected and other states falls through to the contains checks.
        if (deviceStates.value.values.all { it is DeviceConnectionState.Disconnected }) {
            state.value = ServiceConnectionState.Disconnected(deviceStates.value)
        } else if (deviceStates.value.values.all { it is DeviceConnectionState.Connected }) {
            state.value = ServiceConnectionState.Connected(deviceStates.value)
        } else if (deviceStates.value.values.contains(DeviceConnectionState.Connected)) {
            state.value = ServiceConnectionState.PartiallyConnected(deviceStates.value)
        } else if (deviceStates.value.values.contains(DeviceConnectionState.Connecting)) {
            state.value = ServiceConnectionState.Connecting(deviceStates.value)
        } else if (deviceStates.value.values.contains(DeviceConnectionState.Disconnecting)) {
            state.value = ServiceConnectionState.Disconnecting(deviceStates.value)
        } else {
            // Reached when no branch matches, and the exception propagates to the caller of
            // updateStates.
            throw SMException(SMError.InternalError("Condition not expected in updateServiceState"))
        }
    }
}

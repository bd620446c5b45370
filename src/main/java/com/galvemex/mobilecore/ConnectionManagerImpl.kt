/*
 * Every public method and bridge callback takes lock before it reads or changes clients, state or
 * appliedOptions, so requests, releases and bridge events are ordered against each other. state
 * tracks the single link: connect moves it to Connecting and onConnectSuccess to Connected, while
 * disconnect, onConnectFailed or onDisconnected move it back to Disconnected. Each Client also
 * keeps its own state. A client joining a live link is told Connected at once, while one joining
 * during Connecting waits for onConnectSuccess. Observer calls go through notify to the
 * controller's handler rather than being made directly.
 */
package com.galvemex.mobilecore

import com.galvemex.mobilecore.extensions.asyncCond
import java.util.UUID

/**
 * Keeps the connection requests of the clients of one device and opens, adapts and closes the one
 * link to the device through the bridge. The link is opened with the union of the clients' open
 * options; it is closed when the last client releases its request. Observers are called on the
 * controller's handler.
 */
internal class ConnectionManagerImpl(
        private val mobileCoreController: MobileCoreController,
        var pairedDeviceHandle: String,
        var descriptor: DeviceDescriptor,
        private val device: Device,
        private val analyticsLogger: AnalyticsLoggerImpl,
        private val logService: LogService,
        private val transactionalityBugService: TransactionalityBugService) : ConnectionManager, MCConnectionObserver {

    /**
     * options is replaced by refreshConnection and changed in place by changeConnectionMode; state
     * is what that client was last told.
     */
    private class Client(var options: OpenOptions,
                         val observer: ConnectionManager.ConnectionObserver,
                         var state: ConnectionState)

    private val lock = Object()
    /**
     * Insertion order is kept, so the bridge callbacks notify clients in the order they
     * registered.
     */
    private val clients = LinkedHashMap<Int, Client>()
    /**
     * Handles count up from 1 and are not reused. A refused request also uses one; for example,
     * the first request gets 1, a refused second gets 2 and the next gets 3.
     */
    private var nextClientHandle = 1
    private var state = ConnectionState.Disconnected
    /**
     * Union of the options of all registered clients, or null when none is registered; connect
     * does nothing while it is null.
     */
    private var appliedOptions: OpenOptions? = null

    /**
     * Identifies the current link in the analytics events; a new one is made for each link.
     */
    var connectionId: String = UUID.randomUUID().toString()
        private set

    val isConnected: Boolean
        get() = synchronized(lock) { state == ConnectionState.Connected }

    /**
     * appliedOptions is kept after the link drops, but it is only reported while Connected.
     */
    override fun getCurrentlyAppliedOpenOptions(): OpenOptions? =
            synchronized(lock) { if (state == ConnectionState.Connected) appliedOptions else null }

    override fun requestConnection(options: OpenOptions, observer: ConnectionManager.ConnectionObserver): Int {
        synchronized(lock) {
            // The handle is taken before the exclusivity check so that the refused caller's
            // failure callback carries a handle. That handle is never stored, so releasing it
            // returns early.
            val clientHandle = nextClientHandle++
            // An exclusive client holds the link alone: it is refused while others hold it, and
            // others are refused while it holds it.
            if (clients.values.any { it.options.exclusiveClient } || (options.exclusiveClient && clients.isNotEmpty())) {
                logService.error(TAG, "requestConnection refused, reason: exclusive client")
                notify { observer.onConnectionFailed(device, clientHandle, ConnectionFailureReason.ExclusiveConnection) }
                return clientHandle
            }
            val client = Client(options, observer, ConnectionState.Connecting)
            clients[clientHandle] = client
            notify { observer.onConnecting(device, clientHandle) }

            val previous = appliedOptions
            // Folds the new options into the running union; with no client yet, the new options
            // are used as they are.
            appliedOptions = previous?.union(options) ?: options
            // Connected: only a changed mode goes to the bridge, and the newcomer is connected at
            // once. Connecting: the client waits. Disconnecting or Disconnected: a new link is
            // opened with the union.
            when (state) {
                ConnectionState.Connected -> {
                    applyChangedMode(previous)
                    client.state = ConnectionState.Connected
                    notify { observer.onConnected(device, clientHandle) }
                }
                ConnectionState.Connecting -> Unit // onConnectSuccess reports it
                ConnectionState.Disconnecting, ConnectionState.Disconnected -> connect()
            }
            return clientHandle
        }
    }

    override fun refreshConnection(clientHandle: Int, options: OpenOptions) {
        synchronized(lock) {
            // An unknown or already released handle is ignored.
            val client = clients[clientHandle] ?: return
            client.options = options
            val previous = appliedOptions
            appliedOptions = unionOfClients()
            // While not Connected, only the stored options change; no link is opened here.
            if (state == ConnectionState.Connected) {
                applyChangedMode(previous)
            }
            notify { client.observer.onOpenOptionsChanged(device, clientHandle, options) }
        }
    }

    override fun releaseConnection(clientHandle: Int, releaseDelayMs: Long) {
        synchronized(lock) {
            // The client is removed first, so the union and the emptiness check below already
            // leave it out.
            val client = clients.remove(clientHandle) ?: return
            client.state = ConnectionState.Disconnecting
            notify { client.observer.onDisconnecting(device, clientHandle) }
            // This final callback comes after releaseDelayMs and is posted directly, not through
            // notify. The link itself may already be closed by then, since disconnect runs at once
            // when the last client leaves.
            mobileCoreController.handler.postDelayed({
                client.state = ConnectionState.Disconnected
                client.observer.onDisconnected(device, clientHandle, DisconnectReason.LocalTerminated)
            }, releaseDelayMs)
            val previous = appliedOptions
            appliedOptions = unionOfClients()
            if (clients.isEmpty()) {
                disconnect()
            } else if (state == ConnectionState.Connected) {
                applyChangedMode(previous)
            }
        }
    }

    override fun changeConnectionMode(clientHandle: Int, connectionMode: OpenOptions.ConnectionMode) {
        synchronized(lock) {
            val client = clients[clientHandle] ?: return
            // Mode of the union before the change. It is compared below so the bridge is called
            // only for a real change, such as Standard to HighThroughput while Connected.
            val previousMode = appliedOptions?.connectionMode
            client.options.connectionMode = connectionMode
            appliedOptions = unionOfClients()
            val mode = appliedOptions?.connectionMode
            if (state == ConnectionState.Connected && mode != null && mode != previousMode) {
                mobileCoreController.mcBridge.changeConnectionMode(pairedDeviceHandle, toMCConnectionMode(mode))
            }
            val options = client.options
            notify { client.observer.onOpenOptionsChanged(device, clientHandle, options) }
        }
    }

    override fun getClientConnectionStateAsync(clientHandle: Int?, result: (ConnectionState) -> Unit) {
        // The lock is held only for the read; the result is delivered through notify.
        val connectionState = synchronized(lock) {
            // Without a handle the state of the link is given; an unknown handle has no connection.
            if (clientHandle == null) state else clients[clientHandle]?.state ?: ConnectionState.Disconnected
        }
        notify { result(connectionState) }
    }

    /**
     * Ends every client's request and closes the link, e.g. when the device was paired again
     * under another handle.
     */
    fun releaseAllConnections() {
        synchronized(lock) {
            // Keys are copied first because releaseConnection removes entries while the loop runs.
            // The nested synchronized on the same lock is allowed because JVM monitors are
            // reentrant for the owning thread.
            clients.keys.toList().forEach { releaseConnection(it, 0) }
        }
    }

    fun dispose() {
        releaseAllConnections()
    }

    override fun onConnecting(deviceId: String?) {
        logService.info(TAG, "onConnecting")
    }

    override fun onConnectSuccess(deviceId: String?, hearingDevice: MCDiscoveredDevice?, bugInfo: MCTransactionalityBugInfo?) {
        logService.info(TAG, "onConnectSuccess")
        synchronized(lock) {
            // A success that arrives after the link was released or failed is dropped, for example
            // when disconnect already set Disconnected while the connect was pending.
            if (state != ConnectionState.Connecting) {
                return
            }
            state = ConnectionState.Connected
            if (bugInfo != null) {
                transactionalityBugService.updateIsAffected(
                        descriptor.serialNumber,
                        TransactionalityBugService.FittingId(bugInfo.fittingIdTime, bugInfo.fittingIdCounter),
                        bugInfo.transactionalityBugAffected)
            }
            logConnectionEvent("Connected")
            // Only clients still Connecting are upgraded, so a client already told Connected is
            // not told twice.
            clients.forEach { (clientHandle, client) ->
                if (client.state == ConnectionState.Connecting) {
                    client.state = ConnectionState.Connected
                    notify { client.observer.onConnected(device, clientHandle) }
                }
            }
        }
    }

    override fun onConnectFailed(deviceId: String?, reason: MCConnectionFailedReason?) {
        logService.error(TAG, "onConnectFailed, reason: $reason")
        synchronized(lock) {
            // Set without checking the previous state, unlike onConnectSuccess and onDisconnected.
            state = ConnectionState.Disconnected
            val failureReason = getConnectionFailureReason(reason)
            logConnectionEvent("Failed")
            // The requests stay registered: a refresh or a new request tries again.
            clients.forEach { (clientHandle, client) ->
                client.state = ConnectionState.Disconnected
                notify { client.observer.onConnectionFailed(device, clientHandle, failureReason) }
            }
        }
    }

    override fun onDisconnected(deviceId: String?, reason: MCDisconnectReason?) {
        logService.info(TAG, "onDisconnected, reason: $reason")
        synchronized(lock) {
            // After a local disconnect, state is already Disconnected, so the bridge's later
            // report is dropped; the released clients already got LocalTerminated from
            // releaseConnection.
            if (state == ConnectionState.Disconnected) {
                return
            }
            state = ConnectionState.Disconnected
            val disconnectReason = getDisconnectReason(reason)
            logConnectionEvent("Disconnected")
            clients.forEach { (clientHandle, client) ->
                client.state = ConnectionState.Disconnected
                notify { client.observer.onDisconnected(device, clientHandle, disconnectReason) }
            }
            // A link the device dropped is opened again for the clients that asked for it.
            if (disconnectReason == DisconnectReason.RemoteTerminated && clients.values.any { it.options.autoReconnect }) {
                // A null reason maps to RemoteTerminated, so an unknown cause also reopens the
                // link. Every registered client, not only those with autoReconnect, is moved back
                // to Connecting.
                clients.forEach { (clientHandle, client) ->
                    client.state = ConnectionState.Connecting
                    notify { client.observer.onConnecting(device, clientHandle) }
                }
                connect()
            }
        }
    }

    private fun connect() {
        // With no client options there is nothing to open, and state is left as it was.
        val options = appliedOptions ?: return
        state = ConnectionState.Connecting
        // A fresh id for each attempt; it is both logged with this link's events and passed in the
        // open options built below.
        connectionId = UUID.randomUUID().toString()
        logService.info(TAG, "connectDevice")
        mobileCoreController.mcBridge.connectDevice(
                pairedDeviceHandle,
                device.bluetoothName,
                descriptor.serialNumber,
                descriptor.fittingSide.ordinal.toByte(),
                toMCOpenOptions(options),
                this)
    }

    private fun disconnect() {
        if (state == ConnectionState.Disconnected) {
            return
        }
        // State is set before the bridge call, so the onDisconnected that follows is ignored.
        state = ConnectionState.Disconnected
        logConnectionEvent("Released")
        mobileCoreController.mcBridge.disconnectDevice(pairedDeviceHandle, descriptor.fittingSide.ordinal.toByte(), false)
    }

    private fun applyChangedMode(previous: OpenOptions?) {
        // Nothing happens when the union has no mode; otherwise the bridge hears only of a mode
        // that differs from previous.
        val mode = appliedOptions?.connectionMode ?: return
        if (previous?.connectionMode != mode) {
            mobileCoreController.mcBridge.changeConnectionMode(pairedDeviceHandle, toMCConnectionMode(mode))
        }
    }

    /**
     * reduceOrNull gives null when no client is left.
     */
    private fun unionOfClients(): OpenOptions? =
            clients.values.map { it.options }.reduceOrNull { applied, options -> applied.union(options) }

    private fun notify(work: () -> Unit) {
        mobileCoreController.handler.asyncCond(work)
    }

    private fun logConnectionEvent(status: String) {
        val properties = HashMap<String, String>()
        properties["ConnectionId"] = connectionId
        properties["Status"] = status
        analyticsLogger.logEvent("da_connection", properties)
    }

    /**
     * A null mode falls back to Standard, and connectionId is read after connect renewed it.
     */
    private fun toMCOpenOptions(options: OpenOptions): MCOpenOptions =
            MCOpenOptions(
                    toMCConnectionMode(options.connectionMode ?: OpenOptions.ConnectionMode.Standard),
                    options.totalTimeout,
                    options.perConnectTimeout,
                    options.forceEncryption,
                    false, // notifications are registered per observer (DeviceImpl.registerObserver)
                    options.exclusiveConnection,
                    options.connectionObject?.let {
                        // Levels are matched by ordinal, so the MC enums must list their values in
                        // the same order as the source enums.
                        MCConnectionObject(it.clientId, it.serverLockTimeOut, it.atomicAccessTimeOut,
                                MCConfidentialityLevel.values()[it.confidentialityLevel.ordinal],
                                MCIntegrityLevel.values()[it.integrityLevel.ordinal])
                    },
                    connectionId)

    private fun toMCConnectionMode(mode: OpenOptions.ConnectionMode): MCConnectionMode =
            when (mode) {
                OpenOptions.ConnectionMode.Standard -> MCConnectionMode.STANDARD
                OpenOptions.ConnectionMode.HighThroughput -> MCConnectionMode.HIGH_THROUGHPUT
                OpenOptions.ConnectionMode.Background -> MCConnectionMode.BACKGROUND
            }

    /**
     * A null reason counts as a plain failure.
     */
    private fun getConnectionFailureReason(reason: MCConnectionFailedReason?): ConnectionFailureReason =
            when (reason) {
                null, MCConnectionFailedReason.FAILED -> ConnectionFailureReason.Failed
                MCConnectionFailedReason.CANCELLED -> ConnectionFailureReason.Cancelled
                MCConnectionFailedReason.INVALID_STATE -> ConnectionFailureReason.InvalidState
                MCConnectionFailedReason.INCOMPATIBLE_PROTOCOL -> ConnectionFailureReason.IncompatibleProtocol
                MCConnectionFailedReason.PAIRING_LOST -> ConnectionFailureReason.PairingLost
                MCConnectionFailedReason.REMOTE_PAIRING_LOST -> ConnectionFailureReason.RemotePairingLost
                MCConnectionFailedReason.BLUETOOTH_ADAPTER_TURNED_OFF -> ConnectionFailureReason.BluetoothAdapterTurnedOff
                MCConnectionFailedReason.INSUFFICIENT_APP_PERMISSIONS -> ConnectionFailureReason.InsufficientAppPermissions
                MCConnectionFailedReason.DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI -> ConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi
            }

    private fun getDisconnectReason(reason: MCDisconnectReason?): DisconnectReason =
            when (reason) {
                null, MCDisconnectReason.REMOTE_TERMINATED -> DisconnectReason.RemoteTerminated
                MCDisconnectReason.LOCAL_TERMINATED -> DisconnectReason.LocalTerminated
                MCDisconnectReason.OVERRULED -> DisconnectReason.Overruled
            }

    companion object {
        private const val TAG = "ConnectionManager"
    }
}

/*
 * Connects remote support's connection-manager calls to the mobile core's native devices for a
 * fixed set of paired devices. Most requests are launched as coroutines on the given scope. A
 * successful connect opens the device through NativeConnectionManager and stores a
 * ConnectionHolder under the device's bluetooth address. It then starts two collectors: one
 * forwards connection states to listeners, and the other forwards received fragments to them. A
 * device handle is resolved to a device only through the stored holders, so disconnect, send and
 * rebootHd can act on a handle only after a successful connect with that handle.
 */
package com.galvemex.mobilesdk.services.remotesupport.internal

import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.connection.Connection.ConnectionState
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.toDevicePrivateLabel
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionInterest
import com.galvemex.mobilesdk.services.common.internal.connection.NativeConnectionManager
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.serial
import com.galvemex.remotesupport.common.dto.ConnectionStatus
import com.galvemex.remotesupport.common.dto.DeviceFittingSide as SdkDeviceFittingSide
import com.galvemex.remotesupport.common.dto.PairedDevice as SdkPairedDevice
import com.galvemex.remotesupport.manager.connection.ConnectionManagerListener
import com.galvemex.remotesupport.model.factory.Factory
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implementation to manage connections to paired devices.
 */
internal class NativeRemoteSupportDeviceManager(
    private val pairedDevices: Set<PairedDevice>,
    private val nativeConnectionManager: NativeConnectionManager,
    private val scope: CoroutineScope,
    private val logger: Logger
) : NoOpManagerAdapter() {
    private val logTag = TAG

    /**
     * Holds one entry per bluetooth address that connected successfully; a later connect of the
     * same address overwrites it with the new handle and interest. The entries are the only map
     * from a remote-support deviceHandle back to an address.
     */
    private val connectionHoldersByAddress: MutableMap<String, ConnectionHolder> = mutableMapOf()
    /**
     * Soft references let listeners be collected; a cleared reference is removed the next time
     * notifyConnectionListeners walks the list.
     */
    private val connectionListenersRefs: MutableList<SoftReference<ConnectionManagerListener>> =
        mutableListOf()
    /**
     * Taken when a listener is added and while status notifications run, so the two never change
     * the list at the same time.
     */
    private val connectionListenersRefsMutex = Mutex()
    /**
     * Holds the connection-state and fragment collector jobs per address, so a reconnect can
     * cancel the old pair before starting a new one.
     */
    private val listeningJobsByAddress: MutableMap<String, List<Job>> = mutableMapOf()

    // region ---------------------------------- Interface -------------------------------------------
    override fun getPairedDevices(): List<SdkPairedDevice> {
        // Paired devices without a native device are left out. A missing binauralGroupId becomes
        // 0, and any side other than LEFT is reported as RIGHT; for example, a device with no
        // group id and side LEFT yields group 0 and LEFT.
        return pairedDevices.mapNotNull { pairedDevice ->
            pairedDevice.nativeDevice?.let { device ->
                SdkPairedDevice(
                    pairedDevice.serialNumber,
                    pairedDevice.binauralGroupId?.toLong() ?: 0,
                    pairedDevice.bluetoothName,
                    pairedDevice.productId.toString(),
                    device.bluetoothAddress,
                    if (pairedDevice.side == Side.LEFT) {
                        SdkDeviceFittingSide.LEFT
                    } else {
                        SdkDeviceFittingSide.RIGHT
                    },
                    pairedDevice.privateLabel.toDevicePrivateLabel().value
                )
            }
        }.toMutableList()
    }

    override fun addListener(listener: ConnectionManagerListener) {
        scope.launch {
            connectionListenersRefsMutex.withLock {
                // Compares referents by identity, so adding the same listener twice stores it
                // once. The add runs in a launched coroutine, so it may complete after this method
                // returns.
                if (connectionListenersRefs.firstOrNull { ref -> ref.get() === listener } == null) {
                    connectionListenersRefs.add(SoftReference(listener))
                }
            }
        }
    }

    /**
     * For an unknown address, listeners get a DISCONNECTED status carrying the error and nothing
     * is opened; otherwise they get CONNECTING before the open is attempted.
     */
    override fun connect(deviceHandle: Int, bluetoothAddress: String) {
        scope.launch {
            logger.debug(logTag, "Connect device with deviceHandle: $deviceHandle")
            val device = findByAddress(bluetoothAddress)
            if (device == null) {
                notifyConnectionError(
                    connectionListenersRefs,
                    deviceHandle,
                    "Cannot find pairedDevice with bluetoothAddress=$bluetoothAddress"
                )
                return@launch
            }

            notifyConnectionStateChanged(
                connectionListenersRefs,
                deviceHandle,
                newState = ConnectionStatus.State.CONNECTING
            )

            // The default options are passed: the mobile core's connection options have no
            // forceOpen, so a connect request from remote support opens like any other open.
            val result =
                nativeConnectionManager.open(
                    device,
                    NativeConnectionManager.defaultOptions
                )

            result
                .onSuccess { connectionInterest ->
                    logger.debug(logTag, "Device connected: $device")

                    // The holder is stored before the collectors start, so the fragment collector
                    // can already find this device's handle when the first fragment arrives.
                    connectionHoldersByAddress[device.bluetoothAddress] =
                        ConnectionHolder(deviceHandle, connectionInterest)

                    // Collectors from an earlier connect of this device are stopped first
                    listeningJobsByAddress.remove(device.bluetoothAddress)?.forEach { it.cancel() }

                    // To see connection changes
                    val connectionJob = startListeningForConnectionChanges(device, deviceHandle)

                    // In order to receive fragments for this device
                    val fragmentsJob = startListeningForFragments(device)

                    listeningJobsByAddress[device.bluetoothAddress] = listOf(connectionJob, fragmentsJob)
                }
                .onFailure {
                    // On failure no holder or jobs are stored, so later calls with this handle
                    // find nothing. Listeners get DISCONNECTED with the exception message, or with
                    // the stack trace when there is no message.
                    logger.debug(logTag, "Connection failed: $device: ${it.stackTraceToString()}")
                    notifyConnectionError(
                        connectionListenersRefs,
                        deviceHandle,
                        it.message ?: it.stackTraceToString()
                    )
                }
        }
    }

    /**
     * Releasing the connection interest is the only disconnect step taken here. Any resulting
     * state change reaches listeners through the state collector that connect started.
     */
    override fun disconnect(deviceHandle: Int) {
        scope.launch {
            val connectionHolder =
                findConnectionHolderWithDeviceHandle(connectionHoldersByAddress, deviceHandle)
            if (connectionHolder == null) {
                logger.warning(logTag,
                               "Trying to disconnect deviceHandle $deviceHandle but is not stored"
                )
                return@launch
            }

            logger.debug(logTag, "Disconnect device with deviceHandle: $deviceHandle")
            connectionHolder.connectionInterest.release()
        }
    }

    /**
     * Runs on the caller's thread, not on the scope. For each stored holder whose handle still
     * resolves to a paired device, it requests a reboot by handle and reports the device serial to
     * the session. Each step is skipped when the matching Factory property is null.
     */
    override fun disconnectAllDevices() {
        logger.debug(logTag, "Disconnect all devices.")
        connectionHoldersByAddress.values
            .mapNotNull { connectionHolder ->
                findByDeviceHandle(connectionHolder.deviceHandle)?.let {
                    connectionHolder to it
                }
            }
            .forEach { (connectionHolder, device) ->
                Factory.connection?.rebootHd(connectionHolder.deviceHandle)
                Factory.session?.didReboot(device.serial)
            }
    }

    /**
     * Returns without notice to listeners when the handle is not stored or the device has no
     * fragmentation access. Send failures are only logged.
     */
    override fun send(deviceHandle: Int, data: ByteArray) {
        scope.launch {
            logger.debug(logTag, "Send data to device with deviceHandle: $deviceHandle")

            val device = findByDeviceHandle(deviceHandle) ?: return@launch
            val fragmentationAccess = device.fragmentationAccess ?: return@launch
            fragmentationAccess.send(data.toUByteArray())
                .onFailure {
                    logger.error(logTag, "Error sending fragment: ${it.stackTraceToString()}")
                }
        }
    }

    /**
     * disconnect launches its own coroutine, so the release is queued after the reboot call has
     * returned.
     */
    override fun rebootHd(deviceHandle: Int) {
        logger.debug(logTag, "Reboot HI with deviceHandle: $deviceHandle")
        scope.launch {
            findByDeviceHandle(deviceHandle)?.let { device ->
                device.reboot()
                disconnect(deviceHandle)
            }
        }
    }
    // endregion

    // region ---------------------------------- Internal functions ---------------------------------
    private fun startListeningForConnectionChanges(
        nativeDevice: Device,
        deviceHandle: Int
    ): Job =
        scope.launch {
            // Every state emitted by the device's connection is mapped and sent with the handle
            // captured at connect time.
            nativeDevice.connection.state
                .collect { connectionState ->
                    notifyConnectionStateChanged(
                        connectionListenersRefs,
                        deviceHandle,
                        connectionState.toRemoteSupportConnectionState()
                    )
                }
        }


    /**
     * The handle is looked up from the holder map for each fragment, so fragments are reported
     * under the handle of the latest connect of this address. A fragment that arrives while no
     * holder is stored is dropped.
     */
    private fun startListeningForFragments(nativeDevice: Device): Job =
        scope.launch {
            val logAddress = "[${nativeDevice.bluetoothAddress}]"
            nativeDevice.fragmentationAccess.receiver
                .catch {
                    logger.error(
                        logTag,
                        "$logAddress Error received listening to Fragments: ${it.stackTraceToString()}"
                    )
                }
                .onStart {
                    logger.debug(logTag, "$logAddress Starting to listen for Fragments")
                }
                .collect { fragment ->
                    logger.debug(logTag, "$logAddress Fragment received: $nativeDevice")

                    connectionHoldersByAddress[nativeDevice.bluetoothAddress]?.let {
                        val deviceHandle = it.deviceHandle

                        // This loop walks the listener list without taking
                        // connectionListenersRefsMutex.
                        connectionListenersRefs.forEach { ref ->
                            ref.get()?.didReceiveConnectionData(
                                deviceHandle,
                                fragment.toByteArray()
                            )
                        }
                    }
                }
        }

    /**
     * Connected and Connecting are matched by type, while Disconnected and Disconnecting are
     * matched as single objects.
     */
    internal fun ConnectionState.toRemoteSupportConnectionState() =
        when (this) {
            is ConnectionState.Connected -> ConnectionStatus.State.CONNECTED
            is ConnectionState.Connecting -> ConnectionStatus.State.CONNECTING
            ConnectionState.Disconnected -> ConnectionStatus.State.DISCONNECTED
            ConnectionState.Disconnecting -> ConnectionStatus.State.DISCONNECTING
        }

    private suspend fun notifyConnectionStateChanged(
        connectionListenerRefs: MutableList<SoftReference<ConnectionManagerListener>>,
        deviceHandle: Int,
        newState: ConnectionStatus.State
    ) {
        notifyConnectionListeners(connectionListenerRefs, deviceHandle, newState)
    }

    /**
     * An error is always reported as a DISCONNECTED status with the message attached.
     */
    private suspend fun notifyConnectionError(
        connectionListenerRefs: MutableList<SoftReference<ConnectionManagerListener>>,
        deviceHandle: Int,
        error: String
    ) {
        notifyConnectionListeners(
            connectionListenerRefs,
            deviceHandle,
            newState = ConnectionStatus.State.DISCONNECTED,
            error
        )
    }

    /**
     * Holds the mutex while calling listeners, so a listener call delays any other notification
     * and any add.
     */
    private suspend fun notifyConnectionListeners(
        connectionListenerRefs: MutableList<SoftReference<ConnectionManagerListener>>,
        deviceHandle: Int,
        newState: ConnectionStatus.State = ConnectionStatus.State.DISCONNECTED,
        error: String? = null
    ) {
        connectionListenersRefsMutex.withLock {
            // Iterates over a copy, so removing a cleared reference from the original list inside
            // the loop does not break the iteration.
            connectionListenerRefs.toList().forEach {
                val listener = it.get()
                if (listener != null) {
                    logger.debug(logTag, "Notifying $newState;error=$error to deviceHandle=$deviceHandle")
                    listener.didChangeConnectionStatus(
                        ConnectionStatus(
                            deviceHandle,
                            newState,
                            error
                        )
                    )
                } else {
                    connectionListenerRefs.remove(it)
                }
            }
        }
    }

    /**
     * Returns the first holder with this handle, or null when the handle was never stored.
     */
    private fun findConnectionHolderWithDeviceHandle(
        connectionHolders: MutableMap<String, ConnectionHolder>,
        deviceHandle: Int
    ) = connectionHolders.values.firstOrNull { it.deviceHandle == deviceHandle }

    /**
     * Matches on the native device's address; a paired device without a native device never
     * matches.
     */
    private fun findByAddress(bluetoothAddress: String): Device? {
        pairedDevices.firstOrNull { it.nativeDevice?.bluetoothAddress == bluetoothAddress }?.nativeDevice?.let {
            return it
        }

        logger.error(logTag, "Cannot find PairedDevice with deviceHandle=$bluetoothAddress")
        return null
    }

    /**
     * Resolves in two steps: from the handle to an address through the holders, then from that
     * address to a paired device's native device. A miss at either step logs a warning and returns
     * null.
     */
    private fun findByDeviceHandle(deviceHandle: Int): Device? {
        val address =
            getAddressForDeviceHandle(connectionHoldersByAddress, deviceHandle)

        if (address != null) {
            pairedDevices.firstOrNull { it.nativeDevice?.bluetoothAddress == address }?.nativeDevice?.let {
                return it
            }
        }

        logger.warning(logTag, "Cannot find PairedDevice with deviceHandle=$deviceHandle")
        return null
    }

    /**
     * Returns the key of the first entry with this handle. If two addresses hold the same handle,
     * the map's iteration order decides which address is returned.
     */
    private fun getAddressForDeviceHandle(
        connectionHolders: MutableMap<String, ConnectionHolder>,
        deviceHandle: Int
    ) = connectionHolders.entries.firstOrNull { it.value.deviceHandle == deviceHandle }?.key

    // endregion

    // region ---------------------------------- Internal data ----------------------------------------
    internal data class ConnectionHolder(
        val deviceHandle: Int,
        val connectionInterest: ConnectionInterest
    )
    // endregion
}

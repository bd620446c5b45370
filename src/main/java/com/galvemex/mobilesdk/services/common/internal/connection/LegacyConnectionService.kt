/*
 * Manages Bluetooth connections for a fixed set of paired devices and reports per-device and
 * overall connection state. start asks the core device for a connection on every device that has
 * one, keeps the returned client handles, and subscribes to deviceStates so that every change
 * recomputes the overall state. Core callbacks reach the service through ConnectionObserverProxy,
 * which holds it weakly and funnels changes into setDeviceState. setDeviceState runs on the
 * handler, turns failure reasons into SDK errors, and writes the new state into the shared
 * deviceStates map. stop releases every handle and clears the error callback.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

import android.os.Handler
import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.logString
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.ConnectDeviceValidator
import com.galvemex.mobilesdk.services.common.internal.connectdevicevalidator.FirmwareCompatibilityConnectDeviceValidator
import java.lang.ref.WeakReference

/**
 * The device set is fixed at construction, and deviceStates always has exactly these keys.
 * connectionUsage is only read while the fields below are initialised.
 */
internal class LegacyConnectionService(
        private val devices: Set<PairedDevice>,
        val logger: Logger,
        val handler: Handler, connectionUsage: ConnectionUsage = ConnectionUsage.Standard,
        private val deviceStorage: PairedDeviceStorage,
        private val connectDeviceValidators: List<ConnectDeviceValidator> = listOf()) : ConnectionService {

    /**
     * Only Background usage selects the background mode; Standard and RemoteControl both open
     * standard connections.
     */
    private val connectionMode: OpenOptions.ConnectionMode =
        when (connectionUsage) {
            ConnectionUsage.Background -> OpenOptions.ConnectionMode.Background
            else -> OpenOptions.ConnectionMode.Standard
        }

    /**
     * RemoteControl gets 80 and every other usage gets 10; the value goes into the connection
     * object built in requestConnection.
     */
    private val serverLockTimeout: Short = when (connectionUsage) {
        ConnectionUsage.RemoteControl -> 80
        else -> 10
    }

    /**
     * RemoteControl gets 40 and every other usage gets 10, and the value is passed next to
     * serverLockTimeout.
     */
    private val atomicAccessTimeout: Short = when (connectionUsage) {
        ConnectionUsage.RemoteControl -> 40
        else -> 10
    }

    /**
     * Holds one handle per device, filled by requestConnection and removed by releaseConnection; a
     * device with no entry has no open request to release.
     */
    override val clientHandles: MutableMap<PairedDevice, Int> = mutableMapOf()

    override val deviceStates: Observable<Map<PairedDevice, DeviceConnectionState>>
    override val state: Observable<ServiceConnectionState>

    /**
     * Kept so a repeated start can unregister the previous deviceStates observer instead of adding
     * a second one.
     */
    private var deviceStatesObserverToken: ObserverToken? = null

    /**
     * Set by start and cleared by stop; it receives mapped connection failures, validator failures
     * and the handle mismatch error.
     */
    internal var errorCallback: ((error: SMError) -> Unit)? = null

    init {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Initialize ConnectionService.")

        // Every device starts as Disconnected, so the first overall state is Disconnected; an
        // empty device set gives Disconnected too.
        val newDeviceStates = mutableMapOf<PairedDevice, DeviceConnectionState>()
        devices.forEach { pairedDevice ->
            newDeviceStates[pairedDevice] = DeviceConnectionState.Disconnected()
        }

        deviceStates = Observable(newDeviceStates, handler, logger)
        state = Observable(ServiceConnectionState.Disconnected(newDeviceStates), handler, logger)
    }

    override fun start(resultCallback: (result: AsyncResult<Unit, SMError>) -> Unit,
             error: (error: SMError) -> Unit) {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Start ConnectionService.")

        // Connections are requested only when the overall state is Disconnected or Disconnecting;
        // in any other state the caller still gets Success, but nothing new is requested.
        handler.asyncCond {
            if (state.value.isDisconnected || state.value.isDisconnecting) {
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Starting ConnectionService.")
                this@LegacyConnectionService.errorCallback = error

                requestConnection()

                deviceStatesObserverToken?.unregister()
                // The observer reaches the service through a weak reference, so the deviceStates
                // registration does not keep it alive; each notification runs updateServiceState.
                val thisRef = WeakReference(this)
                deviceStatesObserverToken = deviceStates.register({
                    thisRef.get()?.updateServiceState()
                })

                resultCallback?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }

            logger.logMessage(MessageSeverity.DEBUG, TAG, "ConnectionService already started.")
            resultCallback?.invoke(AsyncResult.Success(Unit))
        }
    }

    override fun stop() {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Stop ConnectionService.")
        handler.asyncCond {
            logger.logMessage(MessageSeverity.DEBUG, TAG, "Stopping ConnectionService.")
            // Connections are released before errorCallback is cleared, so a handle mismatch found
            // during release can still be reported.
            releaseConnections()
            errorCallback = null
        }
    }

    private fun requestConnection() {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Request device connections.")

        // Only the connection mode and the two timeouts depend on connectionUsage; every other
        // argument is the same for every connection.
        val openOptions = OpenOptions(
                connectionMode,
                28,
                11,
                false,
                OpenOptions.ConnectionObject(
                        0,
                        serverLockTimeout,
                        atomicAccessTimeout,
                        OpenOptions.ConfidentialityLevel.HealthData,
                        OpenOptions.IntegrityLevel.PersistentDenialOfService
                ),
                false,
                false,
                true)

        // A device whose mcDevice is null is skipped, gets no handle and stays Disconnected. Each
        // request gets its own proxy that refers to this service only weakly.
        devices.forEach { device ->
            device.mcDevice?.let { mcDevice ->
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Connecting to device: ${device.bluetoothName} (${device.serialNumber}).")
                clientHandles[device] = mcDevice.requestConnection(openOptions, ConnectionObserverProxy(WeakReference(this)))
            }
        }
    }

    private fun releaseConnections() {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Release device connections.")
        devices.forEach { device ->
            releaseConnection(device)
        }

        // releaseConnection removes the entry of every device in the set, so anything left here is
        // a handle whose key is not one of those devices.
        if (clientHandles.isNotEmpty()) {
            logger.error(TAG, "Client handle list is not empty. Miss match between devices and connection handles.")
            errorCallback?.invoke(SMError.InternalError("Client handle list is not empty. Miss match between devices and connection handles."))
        }
    }

    private fun releaseConnection(device: PairedDevice) {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Release connection to device: ${device.bluetoothName} (${device.serialNumber}).")
        // With no stored handle nothing is released on the core device, but the remove below still
        // runs.
        clientHandles[device]?.let { clientHandle ->
            device.mcDevice?.releaseConnection(clientHandle, 0)
        }
        clientHandles.remove(device)
    }

    /**
     * Each callback looks up the service through the weak reference, and the event is dropped once
     * the service is gone.
     */
    internal class ConnectionObserverProxy(
            private val weakService: WeakReference<LegacyConnectionService>
    ) : ConnectionManager.ConnectionObserver {

        override fun onConnecting(device: Device, clientHandle: Int) {
            weakService.get()?.setDeviceState(device, DeviceConnectionState.Connecting)
        }

        override fun onDisconnecting(device: Device, clientHandle: Int) {
            weakService.get()?.setDeviceState(device, DeviceConnectionState.Disconnecting)
        }

        /**
         * The device info is persisted first and the validators run next; Connected is set only if
         * they all pass. On a failure the connection is released and the state written earlier
         * stays in place.
         */
        override fun onConnected(device: Device, clientHandle: Int) {
            weakService.get()?.apply {
                handler.asyncCond {
                    updatePersistedDeviceInfo(device)
                    checkConnectDeviceValidators(this.getDevice(device)) {
                        setDeviceState(device, DeviceConnectionState.Connected)
                    }
                }
            }
        }

        override fun onDisconnected(device: Device, clientHandle: Int, reason: DisconnectReason) {
            // Each core disconnect reason maps to a Disconnected state that carries the matching
            // SDK reason.
            val deviceConnectionReason: DeviceConnectionState = when (reason) {
                DisconnectReason.RemoteTerminated -> DeviceConnectionState.Disconnected(DeviceConnectionState.DisconnectReason.REMOTE_TERMINATED)
                DisconnectReason.LocalTerminated -> DeviceConnectionState.Disconnected(DeviceConnectionState.DisconnectReason.LOCAL_TERMINATED)
                DisconnectReason.Overruled -> DeviceConnectionState.Disconnected(DeviceConnectionState.DisconnectReason.OVERRULED)
            }
            weakService.get()?.setDeviceState(device, deviceConnectionReason)
        }

        /**
         * The failure becomes Disconnected(FAILURE), and the raw reason is passed on so
         * setDeviceState can report it through errorCallback.
         */
        override fun onConnectionFailed(device: Device, clientHandle: Int, reason: ConnectionFailureReason) {
            weakService.get()?.apply {
                logger.logMessage(MessageSeverity.INFO, this@ConnectionObserverProxy.TAG, "Connection failed to device with Bluetooth name ${device.logString} for the reason: $reason)")
                setDeviceState(device, DeviceConnectionState.Disconnected(DeviceConnectionState.DisconnectReason.FAILURE), reason)
            }
        }

        override fun onOpenOptionsChanged(device: Device, clientHandle: Int, openOptions: OpenOptions) {
             weakService.get()?.logger?.logMessage(MessageSeverity.DEBUG, TAG, "Connection open options changed for device: ${device.bluetoothName} options: $openOptions")
        }
    }

    /**
     * The checks run in order, so the first match wins. For example, {A Connected, B Connecting}
     * gives PartiallyConnected, {A Connecting, B Disconnected} gives Connecting, and {A
     * Disconnecting, B Disconnected} gives Disconnecting. A mix that matches none of the checks
     * throws SMException.
     */
    internal fun updateServiceState() {
        val newState: ServiceConnectionState = when {
            deviceStates.value.values.isEmpty() -> ServiceConnectionState.Disconnected(deviceStates.value)
            deviceStates.value.values.all { it is DeviceConnectionState.Disconnected } -> ServiceConnectionState.Disconnected(deviceStates.value)
            deviceStates.value.values.all { it is DeviceConnectionState.Connected } -> ServiceConnectionState.Connected(deviceStates.value)
            deviceStates.value.values.contains(DeviceConnectionState.Connected) -> ServiceConnectionState.PartiallyConnected(deviceStates.value)
            deviceStates.value.values.contains(DeviceConnectionState.Connecting) -> ServiceConnectionState.Connecting(deviceStates.value)
            deviceStates.value.values.contains(DeviceConnectionState.Disconnecting) -> ServiceConnectionState.Disconnecting(deviceStates.value)
            else -> throw SMException(SMError.InternalError("Condition not expected in updateServiceState"))
        }

        state.value = newState
    }

    /**
     * The match is by equality with the core device; a device outside the set gives null, and then
     * setDeviceState ignores the callback.
     */
    internal fun getDevice(mcDevice: Device): PairedDevice? {
        return devices.firstOrNull { it.mcDevice == mcDevice }
    }

    internal fun updatePersistedDeviceInfo(mcDevice: Device) {
        deviceStorage.addOrUpdatePairedDevice(mcDevice)
    }

    /**
     * The device lookup happens on the calling thread, but the state change and the error report
     * are both done inside handler.asyncCond.
     */
    private fun setDeviceState(mcDevice: Device, newState: DeviceConnectionState, reason: ConnectionFailureReason? = null) {
        getDevice(mcDevice)?.let { device ->
            handler.asyncCond {
                // Only failure callbacks pass a reason; the error is reported even when the new
                // state equals the current one.
                reason?.let {
                    val smErrorReason: com.galvemex.mobilesdk.common.ConnectionFailureReason = when(it)  {
                        ConnectionFailureReason.Failed -> com.galvemex.mobilesdk.common.ConnectionFailureReason.GeneralFailure()
                        ConnectionFailureReason.Cancelled -> com.galvemex.mobilesdk.common.ConnectionFailureReason.Cancelled()
                        ConnectionFailureReason.InvalidState -> com.galvemex.mobilesdk.common.ConnectionFailureReason.InvalidState()
                        ConnectionFailureReason.IncompatibleProtocol -> com.galvemex.mobilesdk.common.ConnectionFailureReason.IncompatibleProtocol()
                        ConnectionFailureReason.PairingLost -> com.galvemex.mobilesdk.common.ConnectionFailureReason.PairingLostOnMobile()
                        ConnectionFailureReason.RemotePairingLost -> com.galvemex.mobilesdk.common.ConnectionFailureReason.PairingLostOnRemoteDevice()
                        ConnectionFailureReason.ExclusiveConnection -> com.galvemex.mobilesdk.common.ConnectionFailureReason.ExclusiveConnectionAlreadyOpen()
                        ConnectionFailureReason.BluetoothAdapterTurnedOff -> com.galvemex.mobilesdk.common.ConnectionFailureReason.BluetoothAdapterTurnedOff()
                        ConnectionFailureReason.InsufficientAppPermissions -> com.galvemex.mobilesdk.common.ConnectionFailureReason.InsufficientAppPermissions()
                        ConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi -> com.galvemex.mobilesdk.common.ConnectionFailureReason.DeviceHearingSystemTypeCiBimodalHi()
                    }
                    logger.logMessage(MessageSeverity.DEBUG, TAG, "Device connection failed for device ${device.logString}. Reason:  $reason.")
                    errorCallback?.invoke(SMError.ConnectionFailure(device, smErrorReason))
                }

                // Only a real change writes into the map and notifies observers, so a repeated
                // identical callback does not recompute the overall state. The value is changed in
                // place rather than replaced, which is why notifyObservers must be called
                // explicitly.
                if (newState != deviceStates.value[device]) {
                    logger.logMessage(MessageSeverity.DEBUG, TAG, "Device state for device ${device.logString} changed to ${newState.TAG}.")
                    (deviceStates.value as MutableMap<PairedDevice, DeviceConnectionState>)[device] = newState

                    deviceStates.notifyObservers()
                }
            }
        }
    }

    /**
     * Validators run in list order, and the first failure ends the check. With an empty list, work
     * runs at once.
     */
    internal fun checkConnectDeviceValidators(device: PairedDevice?, work: () -> Unit) {
        connectDeviceValidators@for (validator in connectDeviceValidators) {
            // Firmware compatibility is only validated once at least one device is connected.
            if (validator is FirmwareCompatibilityConnectDeviceValidator && !deviceStates.value.values.any { it == DeviceConnectionState.Connected }) {
                continue@connectDeviceValidators
            }
            val result = validator.validate()
            when (result) {
                is Result.Success -> continue@connectDeviceValidators

                is Result.Failure -> {
                    // The failure is reported, and then the device's connection is released; with
                    // a null device nothing is released. work is skipped in both cases.
                    errorCallback?.invoke(result.error)
                    device?.let {
                        releaseConnection(it)
                    }
                    return
                }
            }
        }

        // This runs only when every validator either succeeded or was skipped.
        work()
    }
}

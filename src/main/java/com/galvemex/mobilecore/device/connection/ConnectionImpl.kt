package com.galvemex.mobilecore.device.connection

import android.content.Context
import com.galvemex.communicationtypes.generated.BleConnectionReplacementPolicy
import com.galvemex.mobilecore.BimodalDeviceBlocking
import com.galvemex.mobilecore.bluetooth.BleConnectionState
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothAdapter
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.bluetooth.gatt.GattCharacteristicNotFoundError
import com.galvemex.mobilecore.bluetooth.pairing.GalvemexPairingHandler
import com.galvemex.mobilecore.device.DeviceImpl
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.protocols.errors.FrogConnectionAbortedByHostError
import com.galvemex.mobilecore.protocols.errors.FrogConnectionError
import com.galvemex.mobilecore.protocols.errors.FrogConnectionGeneralError
import com.galvemex.mobilecore.protocols.errors.FrogConnectionLackResourcesError
import com.galvemex.mobilecore.protocols.errors.FrogConnectionVersionMismatchError
import com.galvemex.mobilecore.protocols.errors.HpMultipleRequestsError
import com.galvemex.mobilecore.protocols.errors.HpNackError
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.AckType
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.protocols.hp.command.HpCommandType
import com.galvemex.mobilecore.utils.Telemetry
import com.galvemex.mobilecore.utils.areRequiredPermissionsGranted
import com.galvemex.mobilecore.utils.checkBimodalDeviceBlocking
import com.galvemex.mobilecore.utils.findCause
import com.galvemex.mobilecore.utils.getMissingPermissionsNames
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A null connectionMode becomes STANDARD and a null exclusiveConnection becomes false.
 */
fun InternalConnectionOptions.toConnectionOptions(): ConnectionOptions {
    val connectionParameters = connectionParameters

    // The presence of connectionParameters alone decides between FullyBootedOptions and
    // ConnectivityLevelOptions.
    return if (connectionParameters != null) {
        FullyBootedOptions(
            connectionMode ?: ConnectionMode.STANDARD,
            connectionParameters,
            exclusiveConnection == true,
        )
    } else {
        ConnectivityLevelOptions(
            connectionMode ?: ConnectionMode.STANDARD,
            exclusiveConnection == true,
        )
    }
}

/**
 * ConnectivityLevelOptions map to null connectionParameters, so converting back yields the same
 * options type.
 */
fun ConnectionOptions.toInternalConnectionOptions(): InternalConnectionOptions {
    return when(this) {
        is ConnectivityLevelOptions -> InternalConnectionOptions(connectionMode, null, exclusiveConnection)
        is FullyBootedOptions -> InternalConnectionOptions(connectionMode, connectionParameters, exclusiveConnection)
    }
}

/**
 * Implementation of the [Connection] public API.
 *
 * It is responsible for managing the connection logic on top of the [ProtocolRouter] for its [device].
 *
 * The updated [DeviceDescriptor] is retrieved and set to the [device] instance on successful connection establishment during call to [open].
 *
 * It keeps an internal state of the [ConnectionOptions] put in place. This is required in part to derive tweaks of those (like exclusive connection which are not in the options themselves, but derived as pieces to be set).
 * It also helps to deduce if the update of the [ConnectionOptions] targets a dirty one or not.
 *
 * It comes with a public [state] indicating the connection state to the user of the lib.
 *
 * The internal [connectionProcessState] tracks the ongoing connection establishment and is combined with the BLE connection state into [state].
 */
class ConnectionImpl @AssistedInject internal constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted private val galvemexBluetoothDevice: GalvemexBluetoothDevice,
    @Assisted private val protocolRouter: ProtocolRouter,
    @Assisted private val device: DeviceImpl,
    private val galvemexPairingHandler: GalvemexPairingHandler,
    private val context: Context,
    private val galvemexBluetoothAdapter: GalvemexBluetoothAdapter,
    private val telemetry: Telemetry,
    private val bimodalDeviceBlocking: BimodalDeviceBlocking,
    connectionOperationsExecutorFactory: ConnectionOperationsExecutorFactory,
    connectionLoggerFactory: ConnectionLoggerFactory,
) : Connection {
    /**
     * Internal state of an established connection.
     * It keeps the applied options and the job monitoring disconnection.
     */
    data class State(
        val optionsApplied: ConnectionOptionsApplied,
        val listenForDisconnectionJob: Job,
    )

    private var internalState: State? = null

    internal val logger = connectionLoggerFactory.create(galvemexBluetoothDevice.address)

    /**
     * Executor for operations to be used during the connection.
     */
    private val connectionOperationsExecutor = connectionOperationsExecutorFactory.create(protocolRouter)

    /**
     * Mutex to control concurrent access to the internal state.
     */
    private val internalStateMutex = Mutex()

    /**
     * Internal state of the BLE connection.
     */
    private val bleConnectionState: Flow<BleConnectionState> = galvemexBluetoothDevice.connectionState

    /**
     * Internal state of the current process of connection establishment.
     */
    private val connectionProcessState = MutableStateFlow<Connection.ConnectionState>(Connection.ConnectionState.Disconnected)

    override val state: StateFlow<Connection.ConnectionState> =
        combine(connectionProcessState, bleConnectionState, ConnectionStateCombiner()).stateIn(
            scope,
            SharingStarted.Eagerly,
            Connection.ConnectionState.Disconnected
        )

    override suspend fun readRssi(): Result<Int> {
        return galvemexBluetoothDevice.readRssi()
    }

    /**
     * The whole open runs under internalStateMutex, so a concurrent open, update, close or
     * disconnection cleanup waits until this finishes. internalOpen, internalUpdate and
     * disposeConnection depend on this lock being held and throw if it is not.
     */
    override suspend fun open(options: ConnectionOptions): Result<Unit> =
        internalStateMutex.withLock {

            // Perform sanity checks
            device.deviceDescriptor.value.checkBimodalDeviceBlocking(bimodalDeviceBlocking).onFailure {
                return Result.failure(
                    ConnectionInitilizationError.RejectedConnectionError(
                        RejectedConnectionReason.BimodalDeviceNotAllowed(it)
                    )
                )
            }
            bluetoothSanityCheck().onFailure {
                return Result.failure(it)
            }
            val internalConnectionOptions = options.toInternalConnectionOptions()
            connectionOptionsSanityCheck(internalConnectionOptions).onFailure {
                return Result.failure(it)
            }
            // If the internal state is set (device had been connected), set the update of options instead of re-connection if there is a call to open
            internalState?.let { state ->
                logger.logUpdateOptionsWhenTryingToOpen()
                return internalUpdate(internalConnectionOptions, state).onFailure {
                    logger.logUpdateConnectionError(it)
                }
            }
            return internalOpen(internalConnectionOptions).onFailure {
                // Log error if connection didn't succeed
                logger.logConnectionError(it)
            }
        }

    /**
     * Executes the steps for connection establishment.
     */
    private suspend fun internalOpen(options: InternalConnectionOptions): Result<Unit> {
        throwIfNotLocked(internalStateMutex, "internalStateMutex should be locked when calling internalOpen")
        logger.logStartConnection(options, device.deviceType)
        telemetry.start(CONNECTION_TELEMETRY_TAG)

        // Launch connection establishment
        val connectionOptions = options.toConnectionOptions()
        // Connecting is published before initializeState so that the combined state can reach
        // Connecting once the BLE link comes up. On failure it is reset to Disconnected right
        // away, without disposeState, because the router never finished initializing.
        connectionProcessState.value = Connection.ConnectionState.Connecting(connectionOptions)
        val rawConnectionResult = protocolRouter.initializeState()
        rawConnectionResult.onFailure {
            val convertedError = convertProtocolRouterError(it)
            connectionProcessState.value = Connection.ConnectionState.Disconnected
            return Result.failure(convertedError)
        }

        // Waiting for the `Connecting` state before sending the options
        // a timeout means that a connection error occurred (like bluetooth connection failing)
        val connecting = waitForConnectingStatus()
        if (connecting == null) {
            onConnectionFailure()
            return Result.failure(ConnectionInitilizationError.CommunicationFailureError(CommunicationFailureReason.InterruptedConnection()))
        }

        // Defining options to be put in effect
        val connectionOptionsToApply = prepareOptionsToApply(options, internalState?.optionsApplied)

        // Executing operation resulting to connection options and device descriptor retrieval
        var connectionResult = executeRequestsToInitializeConnection(connectionOptionsToApply)

        // Manage unsuccessful connection recovering later
        connectionResult.onFailure {
            // Only a NACK on WRITE_OBJECTS, whether plain NACK or insufficient integrity and
            // confidentiality, triggers one re-pair and retry. Any other failure goes straight to
            // processConnectionResponses, which classifies it.
            if (shouldRecoverPairing(it)) {
                // Launch flow to recover pairing
                connectionResult = recoverPairing(connectionOptionsToApply)
                // A failed recovery returns its own error, such as RecoverPairingFailed, without
                // going through processConnectionResponses.
                connectionResult.onFailure { recoverError ->
                    onConnectionFailure()
                    return Result.failure(recoverError)
                }
            }
        }
        // After recover flow or in case of other error
        processConnectionResponses(connectionResult).onFailure {
            logger.logErrorSettingConnectionOptions(options, it)
            onConnectionFailure()
            return Result.failure(it)
        }

        // Options have been set, the connection process is considered connected
        connectionProcessState.value = Connection.ConnectionState.Connected(connectionOptions)

        // Waiting for the `Connected` state to be reached
        val connected = waitForConnectedStatus()
        if (connected == null) {
            onConnectionFailure()
            return Result.failure(ConnectionInitilizationError.CommunicationFailureError(CommunicationFailureReason.InterruptedConnection()))
        }
        // Monitoring starts only after Connected is observed. Started earlier, it would catch the
        // initial Disconnected. It would also block on the mutex this call holds and then run
        // against a half-built state.
        val listenForDisconnectionJob = launchDisconnectionMonitoringJob()

        // Setting the internal state
        internalState = State(connectionOptionsToApply, listenForDisconnectionJob)
        logger.logConnectionOptionsSet(
            connectionOptionsToApply.connectionParameters,
            connectionOptionsToApply.bleConnectionParameters,
            connectionOptionsToApply.blePolicy
        )
        // Sending connection log
        logger.logConnectionSuccess(telemetry.end(CONNECTION_TELEMETRY_TAG))
        return Result.success(Unit)
    }

    /**
     * The GET_IDENTIFICATION request is queued first, ahead of the option writes. All queued
     * operations run as one batch, and the descriptor is picked from the responses by command
     * type.
     */
    private suspend fun executeRequestsToInitializeConnection(
        optionsToApply: ConnectionOptionsApplied,
    ): Result<List<HpCommandResponse>> {
        // Adding operations to be executed to retrieve identification descriptor and to set connection options
        connectionOperationsExecutor.addOperation(createDeviceDescriptorRequest())
        addConnectionOptionsRequests(optionsToApply)
        // Executing operations
        return connectionOperationsExecutor.executeOperations()
    }

    /**
     * Maps the throwing issue to the correspondent public error
     */
    private fun convertProtocolRouterError(throwable: Throwable): Throwable {
        // The cause chain is searched 10 levels deep for a missing GATT characteristic, which
        // marks the device as not speaking this protocol. Any other non-Frog error counts as BLE
        // not being established.
        return when (throwable) {
            is FrogConnectionError -> {
                when (throwable) {
                    is FrogConnectionAbortedByHostError -> ConnectionInitilizationError.RejectedConnectionError(
                        RejectedConnectionReason.DisconnectedByHost(throwable)
                    )

                    is FrogConnectionGeneralError -> ConnectionInitilizationError.RejectedConnectionError(
                        RejectedConnectionReason.InternalHIError(throwable)
                    )

                    is FrogConnectionLackResourcesError -> ConnectionInitilizationError.RejectedConnectionError(
                        RejectedConnectionReason.LackOfResources(throwable)
                    )

                    is FrogConnectionVersionMismatchError -> ConnectionInitilizationError.RejectedConnectionError(
                        RejectedConnectionReason.VersionMismatch(
                            throwable.disconnectFrame.majorVersion.toInt(),
                            throwable.disconnectFrame.minorVersion.toInt(),
                            throwable
                        )
                    )

                    else -> ConnectionInitilizationError.CommunicationFailureError(
                        CommunicationFailureReason.ProtocolInitialisationFailure(throwable)
                    )
                }
            }

            else -> {
                val gattCharacteristicNotFoundError =
                    throwable.findCause(listOf(GattCharacteristicNotFoundError::class), 10)
                if (gattCharacteristicNotFoundError != null) {
                    ConnectionInitilizationError.UnsupportedCommunicationProtocolError(throwable)
                } else {
                    ConnectionInitilizationError.CommunicationFailureError(
                        CommunicationFailureReason.BleNotEstablished(throwable)
                    )
                }
            }
        }
    }

    override suspend fun update(options: ConnectionOptions): Result<Unit> {
        // Returns NotConnectedError when there is no established internalState. The options are
        // validated before anything is sent.
        return stateWithLockOrNull { state ->
            val internalConnectionOptions = options.toInternalConnectionOptions()
            connectionOptionsSanityCheck(internalConnectionOptions).fold(
                onSuccess = { internalUpdate(internalConnectionOptions, state) },
                onFailure = { Result.failure(it) },
            )
        } ?: Result.failure(NotConnectedError())
    }

    /**
     * Executes the update connection steps to change the connection settings (or any of them).
     */
    internal suspend fun internalUpdate(
        options: InternalConnectionOptions,
        state: State,
    ): Result<Unit> {
        throwIfNotLocked(internalStateMutex, "internalStateMutex should be locked when calling internalUpdate")
        // Start update process
        logger.logStartUpdatingConnectionParameters(options)
        telemetry.start(UPDATE_TELEMETRY_TAG)

        // Defining options to be put in effect
        val connectionOptionsToApply = prepareOptionsToApply(options, state.optionsApplied)

        // Executing operations setting the connection options
        addConnectionOptionsRequests(connectionOptionsToApply)
        val connectionResult = connectionOperationsExecutor.executeOperations()

        // Handling responses to has some basic sanity checks (result content, anomalies, invalid request) during the update process
        processConnectionResponses(connectionResult).onFailure {
            logger.logErrorSettingConnectionOptions(options, it)
            return Result.failure(it)
        }

        // Setting the internal state
        internalState = State(
            state.optionsApplied.merge(connectionOptionsToApply),
            state.listenForDisconnectionJob
        )
        logger.logConnectionOptionsSet(
            connectionOptionsToApply.connectionParameters,
            connectionOptionsToApply.bleConnectionParameters,
            connectionOptionsToApply.blePolicy
        )
        // Sending update log
        logger.logUpdateSuccess(telemetry.end(UPDATE_TELEMETRY_TAG))

        // Public state reporting that the connection options have been successfully updated
        connectionProcessState.value = Connection.ConnectionState.Connected(options.toConnectionOptions())
        return Result.success(Unit)
    }

    override suspend fun close(): Result<Unit> {
        // This fast path skips the mutex. If state is not Disconnected but internalState is null,
        // for example while open is still running, the locked block does nothing and close still
        // reports success.
        if (state.value is Connection.ConnectionState.Disconnected) {
            return Result.success(Unit)
        }
        stateWithLockOrNull { state ->
            disposeConnection(state)
        }
        return Result.success(Unit)
    }

    /**
     * Checks if the Bluetooth related states are good to operate BLE communication.
     */
    private fun bluetoothSanityCheck(): Result<Unit> {
        // The order of checks sets which error is reported: adapter first, then permissions, then
        // bond.
        if (!galvemexBluetoothAdapter.isEnabled) {
            return Result.failure(ConnectionInitilizationError.BluetoothAdapterDisabledError())
        }
        if (!context.areRequiredPermissionsGranted()) {
            return Result.failure(ConnectionInitilizationError.MissingRequiredPermissionsError(context.getMissingPermissionsNames()))
        }
        if (!galvemexBluetoothDevice.isBonded()) {
            return Result.failure(
                ConnectionInitilizationError.LocalPairingLostError()
            )
        }
        return Result.success(Unit)
    }

    /**
     * Checks the validity of the connection options.
     */
    internal fun connectionOptionsSanityCheck(options: InternalConnectionOptions): Result<Unit> {
        // Checking the Client ID passed
        options.connectionParameters?.let {
            // 0 and values above 65535 are rejected. For example, clientId 70000 fails with
            // InvalidClientIdError(70000).
            val invalidClientId =
                (it.clientId.takeIf { clientId -> clientId == 0u || clientId > UShort.MAX_VALUE })
            if (invalidClientId != null) {
                return Result.failure(ConnectionInitilizationError.InvalidClientIdError(invalidClientId))
            }
        }
        return Result.success(Unit)
    }

    /**
     * Extracts and tweaks connection options from new options and previous applied options.
     */
    private fun prepareOptionsToApply(
        newOptions: InternalConnectionOptions,
        previousOptions: ConnectionOptionsApplied?,
    ): ConnectionOptionsApplied {
        // A field is null when it is unchanged or not requested, and null fields queue no request.
        // The policy comes only from exclusiveConnection, so for example going from EXCLUSIVE to
        // DEFAULT sends DEFAULT.
        return ConnectionOptionsApplied(
            newOptions.connectionParameters?.takeIfChanged(previousOptions?.connectionParameters),
            newOptions.toBleConnectionParameters(device.deviceType)
                ?.takeIfChanged(previousOptions?.bleConnectionParameters),
            newOptions.exclusiveConnection?.exclusiveConnectionToCommunicationType()
                ?.takeIfChanged(previousOptions?.blePolicy),
        )
    }

    private fun createDeviceDescriptorRequest(): HpConnectionOperation {
        return HpConnectionOperation(
            HpRequest(
                HpCommandType.GET_IDENTIFICATION,
                data = UByteArray(0),
                124,
            )
        )
    }

    private fun addConnectionOptionsRequests(options: ConnectionOptionsApplied) {
        options.connectionParameters?.let { connectionParameters ->
            connectionOperationsExecutor.addOperation(
                WriteConnectionObjectOperation(
                    device.deviceType.toConnectionObject(connectionParameters)
                )
            )
        }
        options.bleConnectionParameters?.let { bleConnectionParameters ->
            connectionOperationsExecutor.addOperation(
                HpConnectionOperation(
                    HpRequest(
                        HpCommandType.SUGGEST_BLE_CONNECTION_PARAMETER_UPDATE,
                        data = bleConnectionParameters.toUByteArray(),
                        0,
                    )
                )
            )
        }
        options.blePolicy?.let { blePolicy ->
            connectionOperationsExecutor.addOperation(
                HpConnectionOperation(
                    HpRequest(
                        HpCommandType.SET_BLE_CONNECTION_REPLACEMENT_POLICY,
                        data = ubyteArrayOf(blePolicy.value.toUByte()),
                        0,
                    )
                )
            )
        }
    }

    /**
     * Takes the receiver only if it differs from the [previousParameters].
     * Means that only parameters that have actually changed will be taken.
     */
    private fun ConnectionParameters.takeIfChanged(previousParameters: ConnectionParameters?): ConnectionParameters? {
        return takeIf { this != previousParameters }
    }

    /**
     * Takes the receiver only if it differs from the [previousParameters].
     * Means that only parameters that have actually changed will be taken.
     */
    private fun BleConnectionParameters.takeIfChanged(previousParameters: BleConnectionParameters?): BleConnectionParameters? {
        return takeIf { this != previousParameters }
    }

    /**
     * Takes the receiver only if it differs from [previousBleReplacementPolicy] and:
     * - it is [BleConnectionReplacementPolicy.EXCLUSIVE]
     * - OR a change of policy back to default has been requested ([hasPolicyChangedBackToDefault])
     *
     * It means that any calls setting [BleConnectionReplacementPolicy.DEFAULT] not caring about former value will be ignored.
     */
    private fun BleConnectionReplacementPolicy.takeIfChanged(
        previousBleReplacementPolicy: BleConnectionReplacementPolicy?,
    ): BleConnectionReplacementPolicy? {
        // Two checks apply: the policy must differ from the previous one, and it must be EXCLUSIVE
        // or a return from EXCLUSIVE to DEFAULT. So DEFAULT after null or DEFAULT yields null and
        // is never sent.
        return this
            .takeIf { this != previousBleReplacementPolicy }
            ?.takeIf { this == BleConnectionReplacementPolicy.EXCLUSIVE || hasPolicyChangedBackToDefault(this, previousBleReplacementPolicy) }
    }

    /**
     * Checks if the [newBleReplacementPolicy] is changing from [BleConnectionReplacementPolicy.EXCLUSIVE] to [BleConnectionReplacementPolicy.DEFAULT]
     */
    private fun hasPolicyChangedBackToDefault(
        newBleReplacementPolicy: BleConnectionReplacementPolicy,
        previousBleReplacementPolicy: BleConnectionReplacementPolicy?,
    ): Boolean {
        return previousBleReplacementPolicy == BleConnectionReplacementPolicy.EXCLUSIVE && newBleReplacementPolicy == BleConnectionReplacementPolicy.DEFAULT
    }

    /**
     * Checks if a failure of writing the connection options calls for re-initiating the pairing.
     */
    private fun shouldRecoverPairing(throwable: Throwable): Boolean {
        // Only the direct cause of an HpMultipleRequestsError is inspected. A NACK nested deeper,
        // or a bare HpNackError, does not trigger recovery.
        return (throwable as? HpMultipleRequestsError)?.cause?.let { throwableCause ->
            // Recovering on NACK_INSUFFICIENT_INTEGRITY_AND_CONFIDENTIALITY_LEVEL or NACK of WRITE_OBJECTS
            (throwableCause as? HpNackError)?.takeIf { it.hpCommandResponse.hpCommandType == HpCommandType.WRITE_OBJECTS && (it.hpCommandResponse.ack == AckType.NACK_INSUFFICIENT_INTEGRITY_AND_CONFIDENTIALITY_LEVEL || it.hpCommandResponse.ack == AckType.NACK) }
        } != null
    }

    /**
     * Pairs the device again and retries the requests initializing the connection.
     */
    private suspend fun recoverPairing(
        optionsToApply: ConnectionOptionsApplied,
    ): Result<List<HpCommandResponse>> {
        logger.logRecoverPairing()
        galvemexPairingHandler.pair(protocolRouter, galvemexBluetoothDevice).onFailure {
            logger.logPairingRecoverFailed(it)
            return Result.failure(ConnectionInitilizationError.RecoverPairingFailed(it))
        }

        // The descriptor request and the options are queued again, because the first batch failed.
        return executeRequestsToInitializeConnection(optionsToApply)
    }

    /**
     * Processes the results of the connection or update process.
     * Aims to identify success or difference nuances in failures.
     */
    private fun processConnectionResponses(
        result: Result<List<HpCommandResponse>>,
    ): Result<Unit> = result.fold(
        onSuccess = { onConnectionResponsesSuccess(it) },
        onFailure = { onConnectionResponsesFailure(it) },
    )

    private fun onConnectionResponsesSuccess(responses: List<HpCommandResponse>): Result<Unit> {
        // Update batches carry no GET_IDENTIFICATION, so they succeed without touching the
        // descriptor. A payload that cannot be parsed fails the connection, and the previous
        // descriptor is kept.
        return responses.firstOrNull { it.hpCommandType == HpCommandType.GET_IDENTIFICATION }?.let {
            try {
                val deviceDescriptor = DeviceDescriptor.from(it.payload.data)
                // Updating device descriptor reference in the concrete device
                device.deviceDescriptor.value = deviceDescriptor
                return Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(ConnectionInitilizationError.CommunicationFailureError(CommunicationFailureReason.DeviceDescriptorReadingFailure(e)))
            }
        } ?: Result.success(Unit) // No identification in responses
    }

    private fun onConnectionResponsesFailure(t: Throwable): Result<Unit> {
        (t as? HpMultipleRequestsError)?.cause?.let { cause ->
            (cause as? HpNackError)?.let {
                // The reason reported depends on which command was NACKed. Note that $it in the
                // message prints the error, not the command type.
                when (it.hpCommandResponse.hpCommandType) {
                    HpCommandType.GET_IDENTIFICATION -> {
                        return Result.failure(
                            ConnectionInitilizationError.CommunicationFailureError(
                                CommunicationFailureReason.DeviceDescriptorReadingFailure(t)
                            )
                        )
                    }

                    HpCommandType.WRITE_OBJECTS -> {
                        return Result.failure(
                            ConnectionInitilizationError.CommunicationFailureError(
                                CommunicationFailureReason.ConnectionOptionSettingFailure(t)
                            )
                        )
                    }

                    HpCommandType.SUGGEST_BLE_CONNECTION_PARAMETER_UPDATE,
                    HpCommandType.SET_BLE_CONNECTION_REPLACEMENT_POLICY,
                    -> {
                        return Result.failure(
                            ConnectionInitilizationError.CommunicationFailureError(
                                CommunicationFailureReason.ConnectionOptionSettingFailure(t)
                            )
                        )
                    }

                    else -> {
                        return Result.failure(
                            ConnectionInitilizationError.CommunicationFailureError(
                                CommunicationFailureReason.UnspecifiedCommunicationFailure(
                                    IllegalStateException("HpCommandType $it is not expected as response")
                                )
                            )
                        )
                    }
                }
            }
        }
        // Covers errors that are not HpMultipleRequestsError and causes that are not NACKs.
        return Result.failure(
            ConnectionInitilizationError.CommunicationFailureError(
                CommunicationFailureReason.UnspecifiedCommunicationFailure(
                    t
                )
            )
        )
    }

    /**
     * Launches the job that will listen for disconnection events and clean ongoing connection process and internal state accordingly.
     */
    private fun launchDisconnectionMonitoringJob(): Job {
        return scope.launch {
            // Runs disposeConnection under the lock only while internalState is set, so a
            // Disconnected value emitted after close has already cleared the state is a no-op.
            // disposeConnection itself writes Disconnected, and the repeat is harmless because
            // internalState is then null.
            state.filter { it is Connection.ConnectionState.Disconnected }.collect {
                stateWithLockOrNull { currentState -> disposeConnection(currentState) }
            }
        }
    }

    /**
     * Waiting for the first occurrence of the `Connected` state.
     * Returns null if it is not received within [WAIT_FOR_STATE_CHANGED_MS].
     */
    private suspend fun waitForConnectedStatus(): Connection.ConnectionState? {
        return withTimeoutOrNull(WAIT_FOR_STATE_CHANGED_MS) {
            state.filter { it is Connection.ConnectionState.Connected }.first()
        }
    }

    /**
     * Waiting for the first occurrence of the `Connecting` state.
     * Returns null if it is not received within [WAIT_FOR_STATE_CHANGED_MS].
     */
    private suspend fun waitForConnectingStatus(): Connection.ConnectionState? {
        return withTimeoutOrNull(WAIT_FOR_STATE_CHANGED_MS) {
            state.filter { it is Connection.ConnectionState.Connecting }.first()
        }
    }

    /**
     * Cleans the resources being used by a failing connection process.
     * It should be called when the connection process is failing and nothing has been established yet.
     */
    private suspend fun onConnectionFailure() {
        // Used only before internalState exists. There is no job to cancel, and internalState is
        // left untouched.
        protocolRouter.disposeState()
        connectionProcessState.value = Connection.ConnectionState.Disconnected
    }

    /**
     * Disposes used resources when connection is closed.
     */
    internal suspend fun disposeConnection(state: State) {
        throwIfNotLocked(internalStateMutex, "internalStateMutex should be locked when calling disposeConnection")
        // Reporting the disconnection before the protocol router is disposed
        connectionProcessState.value = Connection.ConnectionState.Disconnecting
        // Disconnecting protocol router
        protocolRouter.disposeState()
        connectionProcessState.value = Connection.ConnectionState.Disconnected
        // No need to observe the disconnection events anymore
        state.listenForDisconnectionJob.cancel()
        // Clearing the internal state to set the way new connection will be expected to be established.
        internalState = null
    }

    /**
     * Runs the action under the mutex only if a connection is established, and returns null
     * otherwise. It must not be called while the lock is already held, because Mutex is not
     * reentrant and the call would wait forever.
     */
    internal suspend fun <T> stateWithLockOrNull(action: suspend (State) -> T): T? {
        return internalStateMutex.withLock {
            internalState?.let { action(it) }
        }
    }

    private fun throwIfNotLocked(mutex: Mutex, message: String) {
        // This checks only that the mutex is locked by someone, not that the caller is the holder.
        if (!mutex.isLocked) throw IllegalStateException(message)
    }

    /**
     * Hold the connection options for which the internal status is set. It help to derive the tweaks of those (like exclusive connection which are not in the options themselves, but derived as pieces to be set).
     * And it helps to deduce if the update of the connection options target a dirty one or not.
     */
    data class ConnectionOptionsApplied(
        val connectionParameters: ConnectionParameters?,
        val bleConnectionParameters: BleConnectionParameters?,
        val blePolicy: BleConnectionReplacementPolicy?,
    ) {
        /**
         * Merges the provided [other] connection options into the caller's connection options.
         * Keeps a part of options that have not been updated.
         *
         * @return A new [ConnectionOptionsApplied] representing the merged connection options.
         */
        fun merge(other: ConnectionOptionsApplied): ConnectionOptionsApplied {
            // A null field in other means not resent, so the current value is kept.
            return ConnectionOptionsApplied(
                other.connectionParameters ?: connectionParameters,
                other.bleConnectionParameters ?: bleConnectionParameters,
                other.blePolicy ?: blePolicy,
            )
        }
    }

    private companion object {
        /**
         * Time to wait for getting the first occurrence of the `Connecting`/`Connected` state after it has been published.
         */
        const val WAIT_FOR_STATE_CHANGED_MS = 100L

        /**
         * Connection telemetry tag.
         */
        const val CONNECTION_TELEMETRY_TAG = "Connection"

        /**
         * Update telemetry tag.
         */
        const val UPDATE_TELEMETRY_TAG = "Update"
    }
}

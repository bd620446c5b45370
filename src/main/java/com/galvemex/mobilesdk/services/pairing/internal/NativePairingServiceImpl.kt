/*
 * Pairs devices concurrently through their native discovered-device handles, reports each outcome
 * through a per-device event callback, and exposes paired devices from the device repository as
 * observables. start moves the state from STOPPED to RUNNING and launches pairingJob; the state
 * returns to STOPPED when every pairing coroutine finishes or when stop is called. pairingJob,
 * startEventCallback and pairingDevices are shared between start, startPairing and stop. On
 * subscription, the paired-device flow first runs the legacy migration under a mutex. Removal
 * requests are refused when isAnyServiceUsing reports a device in use; otherwise they go through
 * the repository and then call cleanUpServiceInstances.
 */
package com.galvemex.mobilesdk.services.pairing.internal

import android.content.SharedPreferences
import com.galvemex.mobilecore.device.repository.DeviceRepository
import com.galvemex.mobilecore.discovery.DiscoverAlreadyStartedError
import com.galvemex.mobilecore.discovery.DiscoveryStartingError
import com.galvemex.mobilecore.discovery.MissingBluetoothPermissionsError
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toObservable
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toPairedDevice
import com.galvemex.mobilesdk.services.pairing.PairingFailureReason
import com.galvemex.mobilesdk.services.pairing.PairingService
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Native implementation of [PairingService].
 *
 * Communicates with the native mobile core for pairing.
 *
 * @param deviceRepository Bridge to the mobile core backend.
 * @param scope The coroutine scope where the service has to run.
 * @param sharedPreferences Shared preferences for migration from legacy SDK
 * @param requiredInterface Provides the logger and the handler used by the service
 *
 * @see PairingService
 */
internal class NativePairingServiceImpl(
    private val deviceRepository: DeviceRepository,
    private val scope: CoroutineScope,
    private val sharedPreferences: SharedPreferences,
    requiredInterface: RequiredInterface,
    internal var isAnyServiceUsing: (Set<PairedDevice>) -> Boolean,
    private val cleanUpServiceInstances: () -> Unit,
) : PairingService {

    override var disposed: Boolean = false
        private set

    private val logger = requiredInterface.logger
    private val handler = requiredInterface.handler

    /**
     * Set by start and cancelled by stop while still active; completing normally does not clear
     * it.
     */
    private var pairingJob: Job? = null

    /**
     * Kept after start returns so that stop can report ABORTED failures through the same callback
     * the caller passed to start.
     */
    private var startEventCallback: ((AsyncResult<PairedDevice, SMError.PairingFailure>) -> Unit)? =
        null
    /**
     * Holds every device passed to the current start, including those with no native handle;
     * cleared when pairing completes and in stop.
     */
    private val pairingDevices = mutableListOf<DiscoveredDevice>()

    private val legacyPairingMigrator = LegacyPairingMigrator(
        deviceRepository = deviceRepository,
        sharedPreferences = sharedPreferences,
        logger = logger,
    )

    /**
     * Serializes the migration check across subscribers, because both pairedDevices and
     * pairedDevicesGroups collect pairedDevicesFlow and would otherwise both run the migration.
     */
    private val migrationMutex = Mutex()

    override val state: Observable<ServiceState> =
        Observable(ServiceState.STOPPED, handler, logger)

    // Runs the legacy pairing migration when a collector subscribes and maps the native devices to paired devices.
    private val pairedDevicesFlow: Flow<Set<PairedDevice>> by lazy {
        deviceRepository.getDevices()
            .onSubscription {
                // Awaiting immediately makes the subscriber wait until the migration has finished
                // before any device list is mapped.
                scope.async {
                    migrationMutex.withLock {
                        if (legacyPairingMigrator.isMigrationNeeded()) {
                            legacyPairingMigrator.migratePairedDevices()
                        }
                    }
                }.await()
            }
            .map { it.map { it.toPairedDevice(logger, handler) }.toSet() }
    }

    override val pairedDevices: Observable<Set<PairedDevice>> by lazy {
        pairedDevicesFlow.toObservable(emptySet(), handler, logger, scope)
    }

    /**
     * Not lazy, so building it during construction also initializes pairedDevicesFlow. Devices are
     * grouped by binauralGroupId; for example, A and B with id 1 and C with id 2 give {{A, B},
     * {C}}.
     */
    override val pairedDevicesGroups: Observable<Set<Set<PairedDevice>>> = pairedDevicesFlow.map { pairedDevices ->
        pairedDevices.groupBy { it.binauralGroupId }.values.map { it.toSet() }.toSet()
    }.toObservable(emptySet(), handler, logger, scope)

    override fun start(
        devices: List<DiscoveredDevice>,
        event: (AsyncResult<PairedDevice, SMError.PairingFailure>) -> Unit,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    ) {

        handler.asyncCond {
            // Only STOPPED accepts a new run; any other state fails with PAIRING_RUNNING.
            when (state.value) {
                ServiceState.STOPPED -> {
                    // Both states are set back to back, so observers may see STARTING only
                    // briefly.
                    state.value = ServiceState.STARTING
                    state.value = ServiceState.RUNNING

                    startEventCallback = event
                    pairingDevices.addAll(devices)

                    // The Deferred is never awaited. It is stored only so stop can cancel it, and
                    // result reports success before any device finishes pairing.
                    pairingJob = scope.async { startPairing(devices, event) }
                    result(AsyncResult.Success(Unit))
                }

                else -> {
                    result(
                        AsyncResult.Failure(
                            SMError.InvalidRequest(
                                InvalidRequestReason.InvalidState(
                                    PAIRING_RUNNING
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    private suspend fun startPairing(
        devices: List<DiscoveredDevice>,
        event: (AsyncResult<PairedDevice, SMError.PairingFailure>) -> Unit
    ) {
        // coroutineScope waits for every child launch, so the code after this block runs only once
        // all devices have reported.
        coroutineScope {
            devices.map { device ->
                launch {
                    // A device without a native handle is skipped and gets no event.
                    val nativeDevice = device.nativeDiscoveredDevice ?: return@launch
                    val result = nativeDevice.pair()

                    // pair returns a Result, so both success and failure become events rather than
                    // exceptions.
                    result.fold({
                        val pairedDevice = it.toPairedDevice(logger, handler)
                        event(AsyncResult.Success(pairedDevice))
                    }, {
                        val pairingFailure = toPairingFailure(it, device)
                        event(AsyncResult.Failure(pairingFailure))
                    })
                }
            }.joinAll()
        }

        // If stop cancels the job, coroutineScope throws CancellationException and these lines are
        // skipped; stop does the same cleanup itself.
        pairingDevices.clear()

        // Returning to STOPPED lets start be called again for a new run.
        state.value = ServiceState.STOPPING
        state.value = ServiceState.STOPPED
    }

    /**
     * For example, a MissingBluetoothPermissionsError becomes CONNECTION_FAILED for the device
     * that failed.
     */
    private fun toPairingFailure(
        throwable: Throwable,
        device: DiscoveredDevice
    ): SMError.PairingFailure = when (throwable) {
        is MissingBluetoothPermissionsError -> SMError.PairingFailure(
            device,
            PairingFailureReason.CONNECTION_FAILED
        )

        // DiscoverAlreadyStartedError is matched by equality, while DiscoveryStartingError is
        // matched by type.
        DiscoverAlreadyStartedError,
        is DiscoveryStartingError -> SMError.PairingFailure(
            device,
            PairingFailureReason.DISCOVERY_IN_PROGRESS
        )

        else -> SMError.PairingFailure(device, PairingFailureReason.UNKNOWN)
    }

    override fun stop() = handler.syncCond {
        if (state.value != ServiceState.STOPPED) {

            // ABORTED events are sent only while the job is still running; after a normal
            // completion the list is already empty.
            if (pairingJob?.isActive == true) {
                pairingJob?.cancel()
                // Sends one ABORTED failure for each device listed for the run, whatever events
                // that device already received.
                pairingDevices.forEach { device ->
                    startEventCallback?.let { startEventCallback ->
                        startEventCallback(
                            AsyncResult.Failure(
                                SMError.PairingFailure(
                                    device,
                                    PairingFailureReason.ABORTED
                                )
                            )
                        )
                    }
                }
            }
            pairingJob = null
            startEventCallback = null
            pairingDevices.clear()

            state.value = ServiceState.STOPPING
            state.value = ServiceState.STOPPED
        }
    }

    override fun removePairedDevice(
        device: PairedDevice,
        removeRemoteControlData: Boolean,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        // Delegates with a one-element set, so the in-use check and serial matching behave exactly
        // as for a batch.
        removePairedDevices(setOf(device), removeRemoteControlData, result)
    }

    override fun removePairedDevices(
        devices: Set<PairedDevice>,
        removeRemoteControlData: Boolean,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        scope.launch {
            // If any device in the set is in use, the whole request fails and nothing is removed.
            val error = serviceInUseCheck(devices)
            if (error != null) {
                result?.invoke(AsyncResult.Failure(error))
                return@launch
            }

            // first takes the repository's current snapshot of native devices.
            val deviceDescriptors = deviceRepository.getDevices().first()

            // Find the native devices that match the paired devices serial numbers
            val nativeDevices =
                devices.map { it.serialNumber }.let { deviceSerialNumbers ->
                    deviceDescriptors.filter {
                        // Matches by serial number as a string. A paired device with no native
                        // match is simply not removed, and the request still reports success.
                        it.deviceDescriptor.value.serialNumber.toString() in deviceSerialNumbers
                    }
                }

            // Remove devices individually
            nativeDevices.map { scope.launch { deviceRepository.removeDevice(it) } }.joinAll()
            // Called only after every removal has completed, and before success is reported.
            cleanUpServiceInstances.invoke()
            result?.invoke(AsyncResult.Success(Unit))
        }
    }

    override fun removeAllPairedDevices(
        removeRemoteControlData: Boolean,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        scope.launch {
            // Checks the last value held by pairedDevices, which starts as an empty set before the
            // first emission arrives.
            val error = serviceInUseCheck(pairedDevices.value)
            if (error != null) {
                result?.invoke(AsyncResult.Failure(error))
                return@launch
            }

            deviceRepository.removeAllDevices()
            cleanUpServiceInstances.invoke()
            result?.invoke(AsyncResult.Success(Unit))
        }
    }

    /**
     * Returns null when removal may proceed; otherwise it logs the error and returns an
     * InvalidRequest.
     */
    private fun serviceInUseCheck(devices: Set<PairedDevice>): SMError? =
        if (isAnyServiceUsing.invoke(devices)) {
            logger.error(TAG, SERVICE_IN_USE)
            SMError.InvalidRequest(InvalidRequestReason.InvalidState(SERVICE_IN_USE))
        } else null

    /**
     * stop runs before the scope is cancelled, so ABORTED events are delivered first; after
     * cancellation, removal requests launched on scope do not run.
     */
    override fun dispose() = handler.syncCond {
        disposed = true
        stop()
        scope.cancel()
    }

    private companion object {
        private const val PAIRING_RUNNING = "Pairing already running."
        private const val SERVICE_IN_USE =
            "Remove paired devices failed. At least one device is currently in use by a service."
    }

}

package com.galvemex.mobilecore.discovery

import android.content.Context
import com.galvemex.mobilecore.bluetooth.scan.BluetoothScanner
import com.galvemex.mobilecore.bluetooth.scan.GalvemexBluetoothAdvertisement
import com.galvemex.mobilecore.utils.areRequiredPermissionsGranted
import com.galvemex.mobilecore.utils.getMissingPermissionsNames
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Interval in milliseconds between checks for devices that have not been seen.
 */
private const val CHECK_NOT_SEEN_DEVICES_FREQUENCY_MILLIS = 500L

/**
 * @suppress
 *
 * An implementation of [DiscoveryService] that scans for Bluetooth devices and returns them in a Flow.
 * It involves:
 * - [BluetoothScanner] to scan for nearby Bluetooth devices. The returned devices are in the form of [GalvemexBluetoothAdvertisement].
 * - [GalvemexBluetoothAdvertisementProcessor] to parse the [GalvemexBluetoothAdvertisement] into [DiscoveredDeviceImpl].
 * The [DiscoveredDeviceImpl.lastTimeSeenMillis] field helps with determining if a device is still considered nearby.
 * - The [DiscoveryServiceImpl] has an internal state that is updated when new results arrive and disposed of when there are no more subscribers to the Flow.
 * If it is restarted, a new state is created.
 * - A background job cleans up the internal state from devices we haven't seen for a specific time on regular ticks.
 *
 * @property discoveryLogger Component which receives log calls for tracking/logging purposes.
 */
@Singleton
class DiscoveryServiceImpl @Inject constructor(
    private val scope: CoroutineScope,
    private val context: Context,
    private val bluetoothScanner: BluetoothScanner,
    private val advertisementProcessorFactory: BluetoothAdvertisementProcessorFactory,
    internal val discoveryLogger: DiscoveryLogger,
) : DiscoveryService {

    private var state: State? = null
    private val stateMutex = Mutex()

    /** Allow list to filter discovered devices. */
    private val allowNamesList = ArrayList<String>()

    /**
     * This property is __deprecated__. The default value is 12 seconds and should be the only one used in production.
     *
     * The timeout for which devices have last been seen, after which they are not returned in the list of discovered devices.
     */
    @Deprecated(message = "Intended for testing purposes")
    override var timeoutForDiscoveredDevicesInSeconds: Int = 12
        set(value) {
            field = value
            // Runs asynchronously, so the processor may see the new value after this setter
            // returns. The cleanup job reads the property directly and sees it on its next tick.
            scope.launch {
                // Propagates the new timeout to the running discovery, if any.
                stateWithLockOrNull {
                    it.advertisementProcessor.timeoutInSeconds = value
                }
            }
        }

    /**
     * Returns a flow of the discovered Bluetooth devices.
     * If the discovery is already running, its flow is returned; otherwise a new discovery state is created.
     *
     * If the required Bluetooth permissions are missing, the returned flow fails with [MissingBluetoothPermissionsError].
     */
    override suspend fun startDiscovery(): Flow<List<DiscoveredDeviceImpl>> {
        // Check and creation run in two separate lock sections, so the state is checked again
        // under the second lock before a new one is built.
        return stateWithLockOrNull {
            // Reuse the flow of the running discovery.
            it.discoveredDevicesFlow
        } ?: stateMutex.withLock {
            state?.let { return@withLock it.discoveredDevicesFlow }
            // On missing permissions no state is stored, so isStarted stays false and a later call
            // checks permissions again.
            if (!context.areRequiredPermissionsGranted()) {
                val missingPermissions = context.getMissingPermissionsNames()
                return createErrorFlow(MissingBluetoothPermissionsError(missingPermissions))
            }

            val newState = createState()
            state = newState
            discoveryLogger.logDiscoveryStarted()
            newState.discoveredDevicesFlow
        }
    }

    /**
     * An optional list of device names used to filter discovered devices. If set only devices with names present in this list will be returned in the result flow from [startDiscovery].
     * @param allowList List of the devices allowed to be returned by [startDiscovery].
     * @return Result indicating success, or [DiscoverAlreadyStartedError] if the discovery is already running.
     */
    override suspend fun setDiscoveryAllowList(allowList: List<String>): Result<Unit> {
        return stateMutex.withLock {
            // The allow list is passed to the processor when the state is created, so changes are
            // refused while discovery runs.
            if (isStarted()) {
                Result.failure(DiscoverAlreadyStartedError)
            } else {
                allowNamesList.clear()
                allowNamesList.addAll(allowList)
                discoveryLogger.logAllowListSet(allowList)
                Result.success(Unit)
            }
        }
    }

    /**
     * Pauses the discovery process by canceling the scanner, device clean up and advertisement processor jobs.
     * It will have no effect if the discovery process is not started, so it's safe to call regardless.
     *
     * This is useful when you want to temporarily stop the discovery process without losing the state of
     * the discovered devices. After pausing, you can resume the discovery process by calling [resume].
     *
     * Note: After pausing, any previously discovered devices will remain in the state but will not be updated.
     */
    internal suspend fun pause() {
        stateWithLockOrNull {
            // A paused state keeps its listenForNoSubscribersJob active. With no subscribers the
            // state is still stopped and cleared while paused.
            if (it.isPaused()) return@stateWithLockOrNull

            it.deviceCleanUpJob.cancel()
            it.scannerJob.cancel()
            it.advertisementProcessorJob.cancel()
            discoveryLogger.logDiscoveryPaused()
        } ?: discoveryLogger.logDiscoveryPauseNotStarted()
    }

    /**
     * Resumes the discovery process if it was previously paused.
     * It will have no effect if the discovery process is not started or is already active, so it's safe to call regardless.
     *
     * This is useful when you want to restart the discovery process after pausing it with [pause].
     * It reinitializes the necessary jobs to continue discovering devices while retaining previously discovered devices in the state.
     */
    internal suspend fun resume() {
        stateWithLockOrNull {
            if (!it.isPaused()) return@stateWithLockOrNull
            // We need to update the lastTimeSeenMillis for all devices that were previously discovered
            // to avoid them being marked as stale and removed from the list of discovered devices.
            for (discoveredDevice in it.discoveredDevices.values) {
                // Resets every timestamp to the resume time. Each device then gets a full timeout
                // window to be seen again. Without this, any device paused for longer than the
                // timeout would be dropped on the first cleanup tick.
                discoveredDevice.lastTimeSeenMillis = System.currentTimeMillis()
            }

            // Copies the current state with the new jobs,
            // while still preserving the devices we've already discovered.
            val newState = it.copy(
                scannerJob = createScannerJob(it.advertisementFlow),
                deviceCleanUpJob = createDeviceCleanUpJob(),
                advertisementProcessorJob = createAdvertisementProcessorJob(it.advertisementProcessor),
            )

            // The jobs built by copy are lazy and this state's onSubscription already ran, so they
            // must be started explicitly here.
            newState.scannerJob.start()
            newState.deviceCleanUpJob.start()
            newState.advertisementProcessorJob.start()
            discoveryLogger.logDiscoveryResumed()
            // The listenForNoSubscribersJob and both flows are carried over by copy, so current
            // subscribers keep receiving from the same flow.
            state = newState
        } ?: discoveryLogger.logDiscoveryResumeNotStarted()
    }

    /**
     * Stops the discovery process after emitting an error to the subscribers, by canceling all the jobs and clearing the internal state.
     */
    internal suspend fun dispose() = stateWithLockOrNull {
        // The replay cache keeps this failure, and stopDiscovery clears the state, so a later
        // startDiscovery builds a fresh state rather than reusing this one.
        it.internalDiscoveredDevicesFlow.emit(Result.failure(Exception("DiscoveryService has been disposed")))
        stopDiscovery(it)
        discoveryLogger.logDisposed()
    }

    /** Creates a new instance of [State] with default values. */
    private fun createState(): State {
        val discoveredDevices = linkedMapOf<String, DiscoveredDeviceImpl>()

        // replay = 1 gives a late subscriber the latest list at once. DROP_OLDEST means emit never
        // suspends while holding stateMutex; a slow collector only misses older lists.
        val availableDevicesFlow = MutableSharedFlow<Result<List<DiscoveredDeviceImpl>>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

        // No replay and no buffer: an emit suspends until every current collector takes the
        // advertisement.
        val advertisementFlow = MutableSharedFlow<GalvemexBluetoothAdvertisement>()

        val scannerJob = createScannerJob(advertisementFlow)
        val deviceCleanUpJob = createDeviceCleanUpJob()
        // The subscription count of the shared flow itself is watched, so subscribers through the
        // mapped flow in State are counted.
        val listenForNoSubscribersJob = createListenNoSubscribersJob(availableDevicesFlow.subscriptionCount)

        val advertisementProcessor = advertisementProcessorFactory.create(
            scope,
            advertisementFlow,
            timeoutForDiscoveredDevicesInSeconds,
            allowNamesList
        )

        val advertisementProcessorJob = createAdvertisementProcessorJob(advertisementProcessor)

        // Every subscriber calls start, but starting an already started job has no effect, so each
        // job runs once per state. Subscribing after a pause does not restart cancelled jobs,
        // because a cancelled job cannot be started.
        val availableDevicesStateFlow = availableDevicesFlow.onSubscription {
            // The jobs are lazy and only run once the flow is subscribed to.
            scannerJob.start()
            deviceCleanUpJob.start()
            listenForNoSubscribersJob.start()
            advertisementProcessorJob.start()
        }.map { it.getOrThrow() }.catch {
            // The catch runs in the subscriber's coroutine, not under the lock, so the lock is
            // taken here. It stops the current state only if that state still uses this
            // subscriber's flow.
            stateWithLockOrNull { currentState ->
                if (currentState.internalDiscoveredDevicesFlow === availableDevicesFlow) stopDiscovery(currentState)
            }
            discoveryLogger.logDiscoveryStoppedWithError(it)
            // Throwing it again so it's not ignored and can be handled by the caller.
            throw it
        }

        return State(
            discoveredDevices,
            availableDevicesFlow,
            scannerJob,
            deviceCleanUpJob,
            listenForNoSubscribersJob,
            advertisementFlow,
            advertisementProcessor,
            advertisementProcessorJob,
            availableDevicesStateFlow,
        )
    }

    private fun createScannerJob(advertisementFlow: MutableSharedFlow<GalvemexBluetoothAdvertisement>): Job {
        return scope.launch(start = CoroutineStart.LAZY) {
            bluetoothScanner
                .startScan()
                .onEach { onAdvertisementReceived(advertisementFlow, it) }
                // If scan fails, send the error through the devices flow.
                .catch { error ->
                    stateWithLockOrNull { it.internalDiscoveredDevicesFlow.emit(Result.failure(error)) }
                }
                .collect()
        }
    }

    private fun createDeviceCleanUpJob(): Job {
        return scope.launch(start = CoroutineStart.LAZY) {
            // Runs every 500 milliseconds.
            while (isActive) {
                // Start by cleaning up lost devices.
                stateWithLockOrNull { currentState ->
                    val now = System.currentTimeMillis()
                    // Reads the current property value on every tick, so a timeout change applies
                    // to this sweep without restarting. For example, 12 seconds becomes 12000 ms,
                    // and a device last seen 12001 ms ago is removed.
                    val timeoutMillis = timeoutForDiscoveredDevicesInSeconds * 1000L
                    // Strictly greater: a device seen exactly timeoutMillis ago is kept for one
                    // more tick.
                    val removed = currentState.discoveredDevices.values.removeAll { now - it.lastTimeSeenMillis > timeoutMillis }
                    // Emits only when something was removed, so idle ticks do not resend an
                    // unchanged list.
                    if (removed) {
                        currentState.internalDiscoveredDevicesFlow.emitList(currentState.discoveredDevices)
                    }
                }

                // Adds a delay before the next job cycle.
                delay(CHECK_NOT_SEEN_DEVICES_FREQUENCY_MILLIS)
            }
        }
    }

    private fun createAdvertisementProcessorJob(advertisementProcessor: GalvemexBluetoothAdvertisementProcessor): Job {
        return scope.launch(start = CoroutineStart.LAZY) {
            advertisementProcessor.discoveredDeviceFlow.collect { device ->
                stateWithLockOrNull {
                    // Keys already present are overwritten with the newer device, while insertion
                    // order of the map keeps first-seen order.
                    it.discoveredDevices[device.bluetoothAddress] = device
                    it.internalDiscoveredDevicesFlow.emitList(it.discoveredDevices)
                }
            }
        }
    }

    /**
     * Create and return a job to detect when we have no subscribers and stop the discovery process if so.
     *
     * @param devicesStateFlowSubscriptionCount Subscription count of [Flow] for which the job listens to.
     * @return The lazily started job.
     */
    private fun createListenNoSubscribersJob(devicesStateFlowSubscriptionCount: StateFlow<Int>): Job {
        return scope.launch(start = CoroutineStart.LAZY) {
            // Waits for the subscriber count to drop back to zero after the first subscription.
            // The job only starts from onSubscription, so the count is already at least one when
            // it first checks, and a fresh state is not stopped straight away.
            devicesStateFlowSubscriptionCount.first { it == 0 }
            stateWithLockOrNull { stopDiscovery(it) }
        }
    }

    /** Contains all the functionality that needs to be done when an advertisement is received.
     *
     * @param advertisementFlow Flow in which the [GalvemexBluetoothAdvertisement] is received.
     * @param bluetoothAdvertisement New advertisement.
     */
    internal suspend fun onAdvertisementReceived(
        advertisementFlow: MutableSharedFlow<GalvemexBluetoothAdvertisement>,
        bluetoothAdvertisement: GalvemexBluetoothAdvertisement,
    ) {
        // The emit runs under stateMutex. If the processor's collector has no room, the scanner
        // holds the lock until it does, which blocks every other state access for that time.
        stateWithLockOrNull { advertisementFlow.emit(bluetoothAdvertisement) }
    }

    /**
     * Stops discovery by canceling the discovery jobs and setting the state to null.
     * Must be called while [stateMutex] is locked.
     */
    internal fun stopDiscovery(currentState: State) {
        // Called from the onSubscription catch, the no-subscribers job and dispose, each inside
        // stateWithLockOrNull; taking the mutex here instead would deadlock, because Mutex is not
        // reentrant.
        check(stateMutex.isLocked) { "stopDiscovery must be called inside a lock on stateMutex" }
        currentState.scannerJob.cancel()
        currentState.listenForNoSubscribersJob.cancel()
        currentState.deviceCleanUpJob.cancel()
        currentState.advertisementProcessorJob.cancel()
        state = null
    }

    /** Creates a new Flow that emits an error. */
    private fun createErrorFlow(error: Throwable): Flow<List<DiscoveredDeviceImpl>> {
        // Nothing is ever emitted into this flow itself. The failure comes only from
        // onSubscription, once per subscriber, and with replay 1 the flow never completes
        // normally.
        return MutableSharedFlow<Result<List<DiscoveredDeviceImpl>>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
            .onSubscription { emit(Result.failure(error)) }
            .map { it.getOrThrow() }
    }

    /** Emits a copy of the list of [DiscoveredDeviceImpl] through this flow. */
    internal suspend fun MutableSharedFlow<Result<List<DiscoveredDeviceImpl>>>.emitList(
        newList: Map<String, DiscoveredDeviceImpl>
    ) {
        // Subscribers get copies, so mutating lastTimeSeenMillis in the map later (such as in
        // resume) does not change lists they already received.
        val devicesCopy = newList.values.map { it.copy() }
        emit(Result.success(devicesCopy))
    }

    /**
     * Runs an action inside the lock of the state mutex and return the result, or null if there is no state.
     * Use this wisely and be wary of deadlocks.
     * */
    internal suspend fun <T> stateWithLockOrNull(action: suspend (State) -> T): T? {
        return stateMutex.withLock {
            state?.let { action(it) }
        }
    }

    /**
     * Checks if the discovery is currently paused.
     *
     * @return true if the scanner, device clean up and advertisement processor jobs are all cancelled,
     * while the [State.listenForNoSubscribersJob] is still active.
     */
    private fun State.isPaused(): Boolean {
        // Requires all three worker jobs to be cancelled. A state where only some were cancelled,
        // such as after the scanner finished or failed, counts as neither paused nor resumable.
        return scannerJob.isCancelled && deviceCleanUpJob.isCancelled &&
            advertisementProcessorJob.isCancelled && listenForNoSubscribersJob.isActive
    }

    /**
     * Check if started.
     *
     * @return True if started.
     */
    internal fun isStarted() = state != null

    /**
     * Contains all the necessary data for the discovery service to work.
     *
     * @property discoveredDevices Devices that are found by the scanner.
     * @property internalDiscoveredDevicesFlow Flow into which the discovered devices are emitted.
     * @property scannerJob Job for scanning the devices.
     * @property deviceCleanUpJob Job for removing the devices that we haven't seen recently.
     * @property listenForNoSubscribersJob Job that stops the discovery when there are no more subscribers.
     * @property advertisementFlow Flow that contains the new advertisements found by the scanner.
     * @property advertisementProcessor Processor of new [GalvemexBluetoothAdvertisement].
     * @property advertisementProcessorJob Job for processing the [GalvemexBluetoothAdvertisement]s.
     * @property discoveredDevicesFlow Flow that is returned to the caller.
     */
    internal data class State(
        val discoveredDevices: LinkedHashMap<String, DiscoveredDeviceImpl>,
        val internalDiscoveredDevicesFlow: MutableSharedFlow<Result<List<DiscoveredDeviceImpl>>>,
        val scannerJob: Job,
        val deviceCleanUpJob: Job,
        val listenForNoSubscribersJob: Job,
        val advertisementFlow: MutableSharedFlow<GalvemexBluetoothAdvertisement>,
        val advertisementProcessor: GalvemexBluetoothAdvertisementProcessor,
        val advertisementProcessorJob: Job,
        val discoveredDevicesFlow: Flow<List<DiscoveredDeviceImpl>>,
    )
}

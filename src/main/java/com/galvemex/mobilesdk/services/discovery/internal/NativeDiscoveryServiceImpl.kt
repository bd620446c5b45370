/*
 * Turns the native discovery service's flow of device lists into SDK discovery events: added,
 * removed and button-pressed devices. start and stop switch the observable state and launch or
 * cancel one collecting coroutine, both inside handler.asyncCond blocks. Each emitted list is
 * diffed against two tracked sets kept between emissions: one of seen devices, one of devices
 * whose button was pressed. Native devices are turned into SDK DiscoveredDevice objects only when
 * an event is sent.
 */
package com.galvemex.mobilesdk.services.discovery.internal

import android.os.Handler
import com.galvemex.mobilecore.discovery.DiscoverAlreadyStartedError
import com.galvemex.mobilecore.discovery.DiscoveryError
import com.galvemex.mobilecore.discovery.DiscoveryStartingError
import com.galvemex.mobilecore.discovery.MissingBluetoothPermissionsError
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.Distributor
import com.galvemex.mobilesdk.services.common.ProductId
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.discovery.DiscoveryFailureReason
import com.galvemex.mobilesdk.services.discovery.DiscoveryService
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkCrosIdentification
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkDistributor
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkFittingType
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkHearingSystemType
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkMainBrand
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkPrivateLabel
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.toSdkSide
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import com.galvemex.mobilecore.discovery.DiscoveredDevice as NativeDiscoveredDevice

/**
 * The native service is held for its startDiscovery flow and allow-list call, and scope runs the
 * collecting coroutine.
 */
internal class NativeDiscoveryServiceImpl(
    private val nativeDiscoveryService: com.galvemex.mobilecore.discovery.DiscoveryService,
    private val scope: CoroutineScope,
    requiredInterface: RequiredInterface,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : DiscoveryService {
    /**
     * Holds the coroutine collecting the native flow while discovery runs; it is set by start and
     * cancelled and cleared by stop.
     */
    private var discoveryJob: Job? = null

    /**
     * Set only by dispose; nothing in this class reads it.
     */
    override var disposed: Boolean = false
        private set

    private val logger: Logger = requiredInterface.logger
    private val handler: Handler = requiredInterface.handler

    /**
     * Holds the devices in the previous emission and is compared with each new list to find
     * arrivals and departures.
     */
    private val trackedDevices: MutableSet<NativeDiscoveredDevice> = mutableSetOf()
    /**
     * Holds the devices that reported a pressed button in the previous emission, so a press held
     * over several emissions raises one event.
     */
    private val trackedPressedDevices: MutableSet<NativeDiscoveredDevice> = mutableSetOf()
    /**
     * Observers see every transition, since the code sets intermediate states such as STARTING and
     * STOPPING just before the final one.
     */
    override val state = Observable<ServiceState>(ServiceState.STOPPED, handler, logger)

    override fun start(
        event: (DiscoveryEvent) -> Unit,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    ) {
        handler.asyncCond {
            when (state.value) {
                ServiceState.STOPPED -> {
                    // State moves to RUNNING before the native flow is collected, so it reads
                    // RUNNING even if the native start then fails.
                    state.value = ServiceState.STARTING
                    state.value = ServiceState.RUNNING

                    discoveryJob =
                        scope.launch {
                            startDiscovering(event, result)
                        }
                }
                else -> {
                    // Any state other than STOPPED is rejected, not only RUNNING.
                    result?.invoke(
                        AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(DISCOVERY_RUNNING))),
                    )
                }
            }
        }
    }

    /**
     * Suspends while it collects the native flow, and returns only when the flow ends, fails or
     * its job is cancelled.
     */
    private suspend fun startDiscovering(
        event: (DiscoveryEvent) -> Unit,
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
    ) = nativeDiscoveryService.startDiscovery()
        .onStart {
            // Success is reported once collection begins, before any device list arrives; a later
            // native error sends a second, failing result.
            result?.invoke(AsyncResult.Success(Unit))
        }.onEach { discoveredDevices ->
            handleDiscoveredDevices(discoveredDevices, event)
        }.catch { e ->
            state.value = ServiceState.STOPPING
            state.value = ServiceState.STOPPED

            val smError =
                when (e) {
                    is DiscoveryError -> {
                        val reason: DiscoveryFailureReason =
                            when (e) {
                                // For example, a DiscoverAlreadyStartedError becomes
                                // SMError.DiscoveryFailure with a DiscoveryInProgress reason.
                                DiscoverAlreadyStartedError -> DiscoveryFailureReason.DiscoveryInProgress()
                                is DiscoveryStartingError -> DiscoveryFailureReason.BleScanError()
                                is MissingBluetoothPermissionsError -> DiscoveryFailureReason.InsufficientAppPermissions()
                            }
                        SMError.DiscoveryFailure(reason)
                    }
                    else -> {
                        // Any other throwable becomes an InternalError that carries its message,
                        // or a fixed text when the message is null.
                        SMError.InternalError(e.message ?: "Internal error")
                    }
                }

            result?.invoke(AsyncResult.Failure(smError))
        }.collect()

    private fun handleDiscoveredDevices(
        discoveredDevices: List<NativeDiscoveredDevice>,
        event: (DiscoveryEvent) -> Unit,
    ) {
        // Turning the list into a set drops duplicates by equality, so a device listed twice
        // raises one event.
        val devices = discoveredDevices.toSet()

        sendDeviceDisappearedEvents(devices, event)
        sendDeviceDiscoveredEvents(devices, event)
        sendDeviceButtonPressedEvents(devices, event)

        updateTrackedDevices(trackedDevices, devices)
    }

    private fun sendDeviceButtonPressedEvents(
        devices: Set<NativeDiscoveredDevice>,
        event: (DiscoveryEvent) -> Unit,
    ) {
        // Only devices whose button is pressed in this emission count; a device is reported again
        // after its button is released and pressed once more.
        devices.filter { it.isButtonPressed }.toSet().let { pressedDevices ->
            val newlyPressed = pressedDevices subtract trackedPressedDevices

            newlyPressed.forEach { device ->
                toDiscoveredDevice(device)?.let { discoveredDevice ->
                    event(DiscoveryEvent.DeviceButtonPressed(discoveredDevice))
                }
            }

            // Replaces the pressed set with the current pressed devices, so released devices drop
            // out of it.
            updateTrackedDevices(trackedPressedDevices, pressedDevices)
        }
    }

    private fun sendDeviceDiscoveredEvents(
        devices: Set<NativeDiscoveredDevice>,
        event: (DiscoveryEvent) -> Unit,
    ) {
        // Devices with no descriptor are still tracked, though toDiscoveredDevice sends no event
        // for them.
        val newDevices = devices subtract trackedDevices

        newDevices.forEach { device ->
            toDiscoveredDevice(device)?.let { discoveredDevice ->
                event(DiscoveryEvent.DeviceDiscovered(discoveredDevice))
            }
        }
    }

    private fun sendDeviceDisappearedEvents(
        devices: Set<NativeDiscoveredDevice>,
        event: (DiscoveryEvent) -> Unit,
    ) {
        // Devices missing from the new list are reported once, then are dropped when
        // trackedDevices is replaced.
        val disappearedDevices = trackedDevices subtract devices

        disappearedDevices.forEach { device ->
            toDiscoveredDevice(device)?.let { discoveredDevice ->
                event(DiscoveryEvent.DeviceDisappeared(discoveredDevice))
            }
        }
    }

    /**
     * Replaces the contents in place, so the set object the class fields refer to never changes.
     */
    private fun updateTrackedDevices(
        trackedDevices: MutableSet<NativeDiscoveredDevice>,
        newDevices: Set<NativeDiscoveredDevice>,
    ) {
        trackedDevices.clear()
        trackedDevices.addAll(newDevices)
    }

    /**
     * Any state other than STOPPED is treated as running and can be stopped.
     */
    override fun stop(result: (AsyncResult<Unit, SMError>) -> Unit) {
        handler.asyncCond {
            when (state.value) {
                ServiceState.STOPPED -> {
                    result?.invoke(
                        AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(DISCOVERY_NOT_RUNNING))),
                    )
                }
                else -> {
                    // Cancelling stops collection of the native flow; nulling the field lets the
                    // next start store a new job.
                    discoveryJob?.cancel()
                    discoveryJob = null

                    state.value = ServiceState.STOPPING
                    state.value = ServiceState.STOPPED

                    // Only the seen-device set is emptied, so after a restart every present device
                    // is reported as discovered again; trackedPressedDevices keeps its contents.
                    updateTrackedDevices(trackedDevices, emptySet())
                    result?.invoke(AsyncResult.Success(Unit))
                }
            }
        }
    }

    /**
     * Blocks the caller while the native allow-list call runs on ioDispatcher, and turns a failed
     * result into a thrown SMException.
     */
    override fun setWhitelist(whitelist: ArrayList<String>) {
        handler.syncCond {
            runBlocking(ioDispatcher) {
                val result = nativeDiscoveryService.setDiscoveryAllowList(whitelist)
                if (result.isFailure) {
                    throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState(WHITELIST_NOT_SET)))
                }
            }
        }
    }

    /**
     * Calls stop with a callback that does nothing, so the invalid-state failure from an already
     * stopped service is dropped.
     */
    override fun dispose() {
        handler.syncCond {
            disposed = true
            stop {}
        }
    }

    /**
     * Returns null for a device that has no descriptor, so no event is sent for it.
     */
    private fun toDiscoveredDevice(discoveredDevice: NativeDiscoveredDevice): DiscoveredDevice? {
        val deviceDescriptor = discoveredDevice.deviceDescriptor ?: return null

        return with(deviceDescriptor) {
            DiscoveredDevice(
                binauralGroupId = binauralGroupId?.id,
                bluetoothName = discoveredDevice.bluetoothName ?: "",
                hearingSystemType = hearingSystemType.toSdkHearingSystemType(deviceDescriptor),
                crosIdentification = Observable<CrosIdentification>(
                    crosIdentification?.let { it.toSdkCrosIdentification() } ?: CrosIdentification.NO_CROS,
                    handler,
                    logger,
                ),
                mainBrand = mainBrand.toSdkMainBrand(),
                deviceLabel = deviceLabel.toString(),
                privateLabel = privateLabel.toSdkPrivateLabel(),
                distributor = distributor?.let { it.toSdkDistributor() } ?: Distributor.UNKNOWN,
                fittingType = fittingType.toSdkFittingType(),
                productId = ProductId(productId.toString()),
                serialNumber = serialNumber.toString(),
                side = fittingSide.toSdkSide(),
                logger = logger,
                handler = handler,
                nativeDiscoveredDevice = discoveredDevice,
            )
        }
    }

    /**
     * These messages go into the InvalidState reasons for rejected start, stop and allow-list
     * calls.
     */
    companion object {
        private const val DISCOVERY_RUNNING = "Discovery already running."
        private const val DISCOVERY_NOT_RUNNING = "Discovery is not running"
        private const val WHITELIST_NOT_SET = "Can not set whitelist while discovery is running."
    }
}

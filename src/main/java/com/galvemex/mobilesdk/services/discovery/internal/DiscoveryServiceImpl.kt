package com.galvemex.mobilesdk.services.discovery.internal

import com.galvemex.mobilecore.DeviceDiscoveryService
import com.galvemex.mobilecore.DiscoveryFailedReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.logString
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.common.internal.toDiscoveryFailureReason
import com.galvemex.mobilesdk.requiredinterface.MessageSeverity
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.DisposableServiceImpl
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import com.galvemex.mobilesdk.services.discovery.DiscoveryService

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

/**
 * Implementation of [DiscoveryService].
 */
internal class DiscoveryServiceImpl(
    private val mcDiscoveryService: DeviceDiscoveryService,
    requiredInterface: RequiredInterface,
    dispatcher: CoroutineDispatcher
) : DisposableServiceImpl(requiredInterface.logger, requiredInterface.handler),
    DiscoveryService,
    CoroutineScope {

    /**
     * MC DiscoveryService listener, can be attached when necessary to then receive service events.
     */
    class DiscoveryListener(
        private val discoveryService: WeakReference<DiscoveryServiceImpl>
    ) :
        DeviceDiscoveryService.DiscoveredDeviceListener,
        DeviceDiscoveryService.DiscoveryStateObserver {

        /**
         * Called when searching for nearby devices failed.
         *
         * @param reason    The failure reason.
         */
        override fun onDiscoveryFailed(reason: DiscoveryFailedReason) {
            // The listener holds only a weak reference, so events arriving after the service is
            // garbage collected are silently dropped instead of keeping the service alive.
            discoveryService.get()?.onDiscoveryFailed(reason)
        }

        /**
         * Indicates that discovery state has changed.
         *
         * @param isDiscoveryRunning `true` if discovery is running, `false` else.
         */
        override fun onDiscoveryStateChanged(isDiscoveryRunning: Boolean) {
            discoveryService.get()?.onDiscoveryStateChanged(isDiscoveryRunning)
        }

        /**
         * Called by [DeviceDiscoveryService] when a new hearing instrument
         * has been discovered.
         *
         * @param result    The discovered hearing instrument.
         */
        override fun onDeviceDiscovered(result: com.galvemex.mobilecore.DiscoveredDevice) {
            discoveryService.get()?.onDeviceDiscovered(result)
        }

        /**
         * Triggered when the hearing aid button was pressed.
         *
         * @param result A discovered device.
         */
        override fun onDeviceButtonPressed(result: com.galvemex.mobilecore.DiscoveredDevice) {
            discoveryService.get()?.onDeviceButtonPressed(result)
        }

        /**
         * Triggered when a discovered device disappears.
         *
         * @param result A discovered device.
         */
        override fun onDeviceDisappeared(result: com.galvemex.mobilecore.DiscoveredDevice) {
            discoveryService.get()?.onDeviceDisappeared(result)
        }
    }

    // The DiscoveryService will expose its state as observable, based on the `ServiceState` enum class.
    override val state = Observable<ServiceState>(
        initialValue = ServiceState.STOPPED,
        handler = requiredInterface.handler,
        logger = requiredInterface.logger
    )

    // DiscoveredDevice events callback.
    private lateinit var discoveryEventHandler: (DiscoveryEvent) -> Unit

    // List of currently discovered devices, based on DiscoveredDevice events received.
    private val discoveredDevices = mutableListOf<DiscoveredDevice>()

    // Mobile Core DiscoveryService listener.
    private var discoveryListener:DiscoveryListener? = null

    // DiscoveryService start result callback.
    private var startResultCallback: ((AsyncResult<Unit, SMError>) -> Unit)? = null

    // DiscoveryService stop result callback.
    private var stopResultCallback: ((AsyncResult<Unit, SMError>) -> Unit)? = null

    /**
     * Coroutine context
     */
    override val coroutineContext: CoroutineContext =
        dispatcher + Job()

    // Mutex to control concurrent access to start() and stop() functions
    private val mutex by lazy { Mutex() }

    /**
     * Called to start scanning for discoverable devices.
     *
     * @param event The event handler to get notified in real-time about discovered devices.
     * @param result A callback to get notified about the outcome on the start operation. It will be called with:
     *  * [com.galvemex.mobilesdk.services.common.AsyncResult.Success] if the operation is successfully completed.
     *  * [com.galvemex.mobilesdk.services.common.AsyncResult.Failure] with [com.galvemex.mobilesdk.common.SMError.DiscoveryFailure] reason if the operation fails.
     * This is an optional parameter.
     */
    override fun start(
        event: (DiscoveryEvent) -> Unit,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        logger.logMessage(MessageSeverity.DEBUG, TAG, "Start DiscoveryService.")
        asyncCondCheckDisposed("Cannot start(), reason: service is disposed") {
            launch {
                // start() and stop() each run in their own coroutine; the mutex serialises them so
                // a stop cannot interleave between registering the observer and starting the scan.
                mutex.withLock {
                    discoveredDevices.clear()

                    // The listener is created once and reused across start() calls so
                    // register/unregister always see the same instance; a stop() clears it once
                    // the core reports stopped, so the next start() builds a fresh one.
                    val discoveryListener = discoveryListener ?: DiscoveryListener(WeakReference(this@DiscoveryServiceImpl)).also {
                        discoveryListener = it
                    }

                    mcDiscoveryService.registerObserver(discoveryListener)
                    discoveredDevices.clear()

                    // A start while the core service is already scanning fails with InvalidState
                    // and leaves the previous callbacks and event handler untouched.
                    if (!mcDiscoveryService.isDiscoveryRunning()) {
                        logger.debug(TAG, "Starting DiscoveryService.")
                        startResultCallback = result
                        // discoveryEventHandler is lateinit and only assigned here, so device
                        // events reaching the handlers before the first successful start() would
                        // throw on access.
                        discoveryEventHandler = event
                        state.value = ServiceState.STARTING
                        mcDiscoveryService.start(discoveryListener)
                    } else {
                        logger.debug(TAG, "DiscoveryService is already running.")
                        result?.invoke(
                            AsyncResult.Failure(
                                SMError.InvalidRequest(
                                    InvalidRequestReason.InvalidState("Discovery already running.")
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Called to conditionally invoke the start result callback.
     *
     * @param result The result to pass on to the callback.
     *
     * Note: We will only invoke the callback and update the service state if there is an ongoing start operation.
     */
    private fun notifyStartResult(result: AsyncResult<Unit, SMError>) {
        // The callback is cleared after its first call, so whichever of state change, discovery,
        // button press or disappearance arrives first completes the start, and later ones do
        // nothing.
        startResultCallback?.let {
            state.value = when (result) {
                is AsyncResult.Success -> ServiceState.RUNNING
                is AsyncResult.Failure -> ServiceState.STOPPED
            }
            it(result)
            startResultCallback = null
        }
    }

    /**
     * Called to stop scanning for discoverable devices.
     *
     * @param result A callback to get notified about the outcome on the stop operation. It will be called with:
     *  * [com.galvemex.mobilesdk.services.common.AsyncResult.Success] if the operation is successfully completed.
     *  * [com.galvemex.mobilesdk.services.common.AsyncResult.Failure] with [com.galvemex.mobilesdk.common.SMError.InvalidRequest] reason if the operation fails.
     * This is an optional parameter.
     */

    override fun stop(result: (AsyncResult<Unit, SMError>) -> Unit) {
        logger.debug(TAG, "Received request to stop().")
        asyncCondCheckDisposed("Cannot stop(), reason: service is disposed") {
            launch {
                mutex.withLock {
                    // Stopping is decided by the core service's own running flag rather than the
                    // exposed state, so a stop during STARTING is accepted if the core already
                    // reports scanning.
                    if (mcDiscoveryService.isDiscoveryRunning()) {
                        logger.debug(TAG, "Stopping...")
                        state.value = ServiceState.STOPPING

                        stopResultCallback = result
                        mcDiscoveryService.stop()
                        logger.debug(TAG, "Stopped.")
                    } else {
                        logger.debug(TAG, "Not running.")
                        result?.invoke(
                            AsyncResult.Failure(
                                SMError.InvalidRequest(
                                    InvalidRequestReason.InvalidState("Discovery is not running")
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Called to clean up any trace of this service. No matter whether the discovery process is currently running, this function will make sure
     * that it will be properly stopped.
     */
    override fun dispose() {
        logger.debug(TAG, "dispose()")
        handler.syncCond {
            if (!disposed) {
                logger.debug(TAG, "Disposing...")
                // The DiscoveryService coroutine context makes use of a Job, which can be canceled upon dispose() call.
                cancel()
                // Discovery is stopped directly as part of dispose(), since the cancelled scope can no longer run stop(), so that all resources are properly freed.
                if (mcDiscoveryService.isDiscoveryRunning()) mcDiscoveryService.stop()
                discoveryListener?.let { mcDiscoveryService.unregisterObserver(it) }
                discoveryListener = null
                // The base class marks the service disposed here, after cancel and stop have been
                // issued.
                super.dispose()
                logger.debug(TAG, "Disposed.")
            } else {
                logger.debug(TAG, "Already disposed.")
            }
        }
    }

    /**
     * Overrides the default device whitelist. To be called only BEFORE starting discovery. Otherwise an [SMException] will be thrown with [InvalidRequestReason.InvalidState] reason.
     *
     * @param whitelist List of strings to match hearing aid names, used to filter discovered devices.
     *
     * @throws SMException if discovery is running when this function is called.
     */
    override fun setWhitelist(whitelist: ArrayList<String>) {
        handler.syncCond {
            // Checks if discovery is running or not. If it is, there's no way to properly
            // set the whitelist, so an SMError with InvalidRequestReason.InvalidState reason is thrown.
            if (mcDiscoveryService.isDiscoveryRunning()) {
                logger.error(TAG, "Can not set whitelist while discovery is running.")
                throw SMException(
                    SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState("Can not set whitelist while discovery is running.")
                    )
                )
            }

            logger.warning(TAG, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
            logger.warning(TAG, "!!!! Set discovery whitelist to: $whitelist")
            logger.warning(TAG, "!!!! Name advertising on devices need to be enabled")
            logger.warning(TAG, "!!!! else the devices are not discovered")
            logger.warning(TAG, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")

            // The list is handed to the core service as given; an empty list is passed through
            // unchanged.
            mcDiscoveryService.setDiscoveryBluetoothNameWhitelist(whitelist)
        }
    }

    /**
     * Called by the inner discovery listener when discovery failed.
     */
    private fun onDiscoveryFailed(reason: DiscoveryFailedReason) {
        asyncCondCheckDisposed {
            // Calls start result callback with failure and details regarding the actual failure and proceeds to invoke stop().
            notifyStartResult(AsyncResult.Failure(SMError.DiscoveryFailure(reason.toDiscoveryFailureReason())))
            // The start callback is failed first with the mapped reason, then stop() is requested
            // with an empty callback so its result is ignored.
            stop { }
        }
    }

    /**
     * Called by the inner DeviceDiscoveryService observers when the discovery process state changes.
     */
    private fun onDiscoveryStateChanged(isDiscoveryRunning: Boolean) {
        if(!disposed) {
            handler.asyncCond {
                // disposed is checked again inside the posted block because dispose() may run
                // between posting and execution.
                if (checkAndLogIfDisposed()) return@asyncCond
                logger.logMessage(
                    MessageSeverity.DEBUG,
                    TAG,
                    "Discovery state changed to " + if (isDiscoveryRunning) "running" else "stopped"
                )
                if (isDiscoveryRunning) {
                    if (state.value == ServiceState.STARTING) {
                        // While still starting, the start success notification is posted with a delay.
                        handler.postDelayed({
                            notifyStartResult(AsyncResult.Success(Unit))
                        }, 500)
                    } else
                        notifyStartResult(AsyncResult.Success(Unit))
                } else {
                    // A report of stopped while still STARTING means the scan never came up, so
                    // the pending start callback receives an InternalError and the state falls
                    // back to STOPPED.
                    if (state.value == ServiceState.STARTING) {
                        // State has changed to STOPPED while discovery was in STARTING state, which is treated as an internal error.
                        val result: AsyncResult<Unit, SMError> =
                            AsyncResult.Failure(SMError.InternalError("Start failed."))
                        notifyStartResult(result)
                    }
                    // The stop callback is completed only when the core reports the scan has
                    // stopped, not when stop() returns, so callers learn of the actual end of
                    // discovery.
                    if (state.value == ServiceState.STOPPING) {
                        stopResultCallback?.invoke(AsyncResult.Success(Unit))
                        stopResultCallback = null
                        discoveryListener?.let { mcDiscoveryService.unregisterObserver(it) }
                        discoveryListener = null
                    }

                    // Any stopped report forces STOPPED, even when no start or stop was pending.
                    state.value = ServiceState.STOPPED
                }
            }
        }
    }

    /**
     * Called by the inner discovery listeners to notify that a device was discovered.
     */
    private fun onDeviceDiscovered(result: com.galvemex.mobilecore.DiscoveredDevice) {
        if(!disposed) {
            handler.asyncCond {
                if (checkAndLogIfDisposed()) return@asyncCond
                // Discovery has started successfully
                notifyStartResult(AsyncResult.Success(Unit))
                // A rediscovered serial number replaces the stored entry: the old one is reported
                // as disappeared before the new one is reported as discovered, so the list holds
                // at most one device per serial number.
                val discoveredDevice = discoveredDevices.firstOrNull { it.serialNumber == result.descriptor.serialNumber }
                if (discoveredDevice != null) {
                    discoveredDevices.remove(discoveredDevice)
                    discoveryEventHandler(DiscoveryEvent.DeviceDisappeared(discoveredDevice))
                }

                // Map the discovered device for easier access on SDK.
                val device =
                    DiscoveredDevice(
                        mcDiscoveredDevice = result,
                        logger = logger,
                        handler = handler
                    )
                logger.logMessage(MessageSeverity.DEBUG, TAG, "Device discovered " + device.logString)

                discoveredDevices.add(device)
                discoveryEventHandler(DiscoveryEvent.DeviceDiscovered(device))
            }
        }
    }

    /**
     * Called by the inner discovery listeners to notify that the pairing button on a discovered device has been pressed.
     */
    private fun onDeviceButtonPressed(result: com.galvemex.mobilecore.DiscoveredDevice) {
        if(!disposed) {
            handler.asyncCond {
                if (checkAndLogIfDisposed()) return@asyncCond
                // Discovery has started successfully
                notifyStartResult(AsyncResult.Success(Unit))
                // Button presses from devices not in the list, for example ones not yet reported
                // as discovered, produce no event.
                val discoveredDevice = discoveredDevices.firstOrNull { it.serialNumber == result.descriptor.serialNumber }
                if (discoveredDevice != null) {
                    logger.logMessage(MessageSeverity.DEBUG, TAG, "Device button pressed on " + discoveredDevice.logString)
                    discoveryEventHandler(DiscoveryEvent.DeviceButtonPressed(discoveredDevice))
                }
            }
        }
    }

    /**
     * Called by the inner discovery listeners when any discovered device disappears.
     */
    private fun onDeviceDisappeared(result: com.galvemex.mobilecore.DiscoveredDevice) {
        if(!disposed) {
            handler.asyncCond  {
                if (checkAndLogIfDisposed()) return@asyncCond
                // Discovery has started successfully
                notifyStartResult(AsyncResult.Success(Unit))
                // Disappearances for unknown serial numbers are ignored, so a repeated
                // disappearance for the same device emits only one event.
                val discoveredDevice = discoveredDevices.firstOrNull { it.serialNumber == result.descriptor.serialNumber }
                if (discoveredDevice != null) {
                    logger.logMessage(MessageSeverity.DEBUG, TAG, "Device disappeared " + discoveredDevice.logString)
                    discoveredDevices.remove(discoveredDevice)
                    discoveryEventHandler(DiscoveryEvent.DeviceDisappeared(discoveredDevice))
                }
            }
        }
    }
}

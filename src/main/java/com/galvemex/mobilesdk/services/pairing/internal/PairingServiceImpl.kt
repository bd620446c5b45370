/*
 * Pairs discovered devices through the mobilecore pairing service and keeps the paired-device
 * storage up to date as results arrive. start registers each device by serial number in
 * devicesToPair and asks mcPairingService to pair it, passing one listener that holds only a weak
 * reference to this service. Listener callbacks are posted back onto handler, matched to the
 * registered device and funnelled through updatePairingResult, which drops the entry, recomputes
 * state and notifies the event callback. stop asks mobilecore to abort and blocks its caller until
 * the abort is confirmed. The removal methods refuse devices that another service is using, can
 * clear remote control data first, then update storage and call cleanUpServiceInstances.
 */
package com.galvemex.mobilesdk.services.pairing.internal

import com.galvemex.mobilecore.Device as MCDevice
import com.galvemex.mobilecore.PairingService as MCPairingService
import com.galvemex.mobilecore.PairingService.PairingAbortFailedReason
import com.galvemex.mobilecore.PairingService.PairingAbortListener
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMError.PairingFailure
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.logString
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.common.internal.toPairingResult
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.DisposableServiceImpl
import com.galvemex.mobilesdk.services.common.internal.PairedDeviceStorage
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.pairing.PairingFailureReason
import com.galvemex.mobilesdk.services.pairing.PairingService
import com.galvemex.mobilesdk.services.remotecontrol.internal.RemoteControlFactory
import com.galvemex.mobilesdk.services.remotecontrol.mobilecore.RCDeviceImpl
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated.Individual
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.RCDevice
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * isAnyServiceUsing is an internally visible var, so it can be replaced after construction; every
 * removal checks it first. cleanUpServiceInstances runs after each successful removal.
 */
internal class PairingServiceImpl(
    private val mcPairingService: MCPairingService,
    private val pairedDeviceStorage: PairedDeviceStorage,
    private val rcFactory: RemoteControlFactory,
    requiredInterface: RequiredInterface,
    internal var isAnyServiceUsing: (Set<PairedDevice>) -> Boolean,
    private val cleanUpServiceInstances: () -> Unit
) : DisposableServiceImpl(requiredInterface.logger, requiredInterface.handler), PairingService {

    /**
     * Starts as STOPPED. start sets it to RUNNING, stop sets it to STOPPED, and each pairing
     * result sets it again from mobilecore's in-process flag.
     */
    override val state = Observable(ServiceState.STOPPED, handler, logger)
    /**
     * Exposes the storage's observables directly, so storage changes made by
     * addOrUpdatePairedDevice and removePairedDevices are what observers see.
     */
    override val pairedDevices: Observable<Set<PairedDevice>> = pairedDeviceStorage.pairedDevices
    override val pairedDevicesGroups: Observable<Set<Set<PairedDevice>>> =
        pairedDeviceStorage.pairedDevicesGroups

    /**
     * Maps serial number to device for the current session. Failure callbacks deliver only a
     * serial number, so this map is how they find the device.
     */
    private val devicesToPair = mutableMapOf<String, DiscoveredDevice>()
    /**
     * Holds every result routed through updatePairingResult since the last start, which clears it.
     */
    private val pairingResults = mutableListOf<AsyncResult<PairedDevice, PairingFailure>>()
    /**
     * The no-op default lets results that arrive before any start is called be dropped without
     * error.
     */
    private var pairingEventHandler: (AsyncResult<PairedDevice, PairingFailure>) -> Unit = {}

    override fun start(
        devices: List<DiscoveredDevice>,
        event: (AsyncResult<PairedDevice, PairingFailure>) -> Unit,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        logger.debug(TAG, "Start PairingService.")
        // Disposal is checked on the caller's thread, so a disposed service throws here rather
        // than failing quietly later.
        throwIfDisposed()

        handler.asyncCond {
            // Checked again inside the posted task, because dispose may run between posting the
            // task and executing it.
            if (checkAndLogIfDisposed()) return@asyncCond
            // Only one session may run at a time. A second start during pairing reports
            // InvalidRequest and leaves the current session untouched.
            if (!mcPairingService.isPairingInProcess()) {
                logger.debug(TAG, "Starting PairingService.")
                devicesToPair.clear()
                pairingResults.clear()
                pairingEventHandler = event
                // The weak reference keeps the mobilecore listener from holding this service
                // alive. Callbacks that arrive after the service has been collected are dropped.
                val weakThis = WeakReference(this)
                val pairingListener = PairingListener(weakThis)
                // For example, with two devices where one has a null mcDevice, both are
                // registered, startPairing is called once, and the other device gets an immediate
                // UNKNOWN failure sent straight to event. That failure is not added to
                // pairingResults.
                devices.forEach { discoveredDevice ->
                    devicesToPair[discoveredDevice.serialNumber] = discoveredDevice
                    discoveredDevice.mcDevice?.let { mcDevice ->
                        logger.debug(TAG, "Start pairing device: ${discoveredDevice.logString}.")
                        mcPairingService.startPairing(mcDevice, pairingListener)
                    } ?: run {
                        logger.error(TAG, "Failed Start pairing device: ${discoveredDevice.logString}. (mcDevice is null)")
                        event(
                            AsyncResult.Failure(
                                PairingFailure(
                                    discoveredDevice,
                                    PairingFailureReason.UNKNOWN
                                )
                            )
                        )
                    }
                }
                // Set even if no device actually started pairing. An empty list still gives
                // RUNNING and Success.
                state.value = ServiceState.RUNNING
                result(AsyncResult.Success(Unit))
            } else {
                logger.error(TAG, "Failed start PairingService. Service is already running.")
                result(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("Pairing is already running.")
                        )
                    )
                )
            }
        }
    }

    override fun stop() {
        logger.debug(TAG, "Stop PairingService.")
        throwIfDisposed()

        // The latch lets stop block its caller until mobilecore reports the abort as either done
        // or failed.
        val latch = CountDownLatch(1)

        handler.asyncCond {
            if (checkAndLogIfDisposed()) return@asyncCond
            logger.debug(TAG, "Stopping PairingService.")
            val pairingAbortListener = object : PairingAbortListener {
                override fun onPairingAborted() {
                    latch.countDown()
                    logger.debug(TAG, "onPairingAborted was called")
                }

                override fun onPairingAbortFailed(reason: PairingAbortFailedReason) {
                    latch.countDown()
                    logger.error(TAG, "Abort pairing failed with reason: $reason ")
                }
            }

            // With no pairing in progress, the latch is released at once, so stop returns without
            // waiting.
            if (mcPairingService.isPairingInProcess()) {
                mcPairingService.abortPairing(pairingAbortListener)
            } else {
                // There is nothing to stop
                latch.countDown()
            }

            // STOPPED is set as soon as the abort has been requested, not when it completes.
            state.value = ServiceState.STOPPED
        }

        // Waits at most 60 seconds. On timeout, stop only logs and returns as if the abort had
        // finished.
        if (!latch.await(60, TimeUnit.SECONDS)) {
            logger.info(TAG, "Abort pairing timed out")
        }

        logger.debug(TAG, "PairingService stopped.")
    }

    override fun dispose() {
        logger.debug(TAG, "Dispose PairingService.")
        // The disposed flag is checked inside syncCond, so only the first dispose runs stop and
        // super.dispose. Later calls only log.
        handler.syncCond {
            if (!disposed) {
                logger.debug(TAG, "Disposing PairingService.")
                stop()
                super.dispose()
            } else {
                logger.debug(TAG, "PairingService already disposed.")
            }
        }
    }

    private class PairingListener(
        val weakService: WeakReference<PairingServiceImpl>
    ) : MCPairingService.PairingListener {
        /**
         * Both callbacks forward only while the service is still reachable. After that they do
         * nothing.
         */
        override fun onPairingFailed(
            serialNumber: String,
            reason: MCPairingService.PairingFailedReason
        ) {
            weakService.get()?.onPairingFailed(serialNumber, reason)
        }

        override fun onPairingSuccess(device: MCDevice) {
            weakService.get()?.onPairingSuccess(device)
        }
    }

    override fun removePairedDevice(
        device: PairedDevice,
        removeRemoteControlData: Boolean,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        // A single device goes through the set-based path, so it gets the same in-use check and
        // cleanup.
        removePairedDevices(setOf(device), removeRemoteControlData, result)
    }

    override fun removePairedDevices(
        devices: Set<PairedDevice>,
        removeRemoteControlData: Boolean,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        logger.debug(TAG, "Remove paired devices: ${devices.joinToString(", ") { it.serialNumber }}")
        throwIfDisposed()

        handler.asyncCond {
            if (checkAndLogIfDisposed()) return@asyncCond

            // The whole request is rejected if any device is in use. In that case nothing is
            // cleared or removed.
            if (isAnyServiceUsing(devices)) {
                logger.error(TAG, "Remove paired devices failed. At least one device is currently in use by a service.")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState(
                                "Remove paired devices failed. At least one device is currently in use by a service."
                            )
                        )
                    )
                )
                return@asyncCond
            }

            // Remote control data is cleared before the devices leave storage, because
            // toIndividualRcDevices looks up each partner in pairedDevices.value.
            if (removeRemoteControlData) {
                val remoteControl = rcFactory.getRemoteControl(devices)
                val individualDevices = devices.toIndividualRcDevices()
                for (device in individualDevices) {
                    remoteControl.clearData(device)
                }
            }

            pairedDeviceStorage.removePairedDevices(devices)

            logger.debug(TAG, "Paired devices removed ${devices.joinToString(", ") { it.serialNumber }}.")

            // Called only after storage has been updated, and only on success.
            cleanUpServiceInstances.invoke()

            result?.invoke(AsyncResult.Success(Unit))
        }
    }

    override fun removeAllPairedDevices(
        removeRemoteControlData: Boolean,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        logger.debug(TAG, "Remove all paired devices.")
        throwIfDisposed()

        handler.asyncCond {
            if (checkAndLogIfDisposed()) return@asyncCond
            // Reads the paired set when this task runs, then hands it to removePairedDevices,
            // which posts a further task.
            removePairedDevices(pairedDevices.value, removeRemoteControlData, result)
        }
    }

    /**
     * Turns each device into a left/right pair. For example, a RIGHT device whose LEFT partner
     * shares its binaural group becomes Individual(partner, device). Without a partner, or without
     * an mcDevice, that side is null.
     */
    private fun Set<PairedDevice>.toIndividualRcDevices(): Set<Individual<RCDevice>> {
        return map<PairedDevice, Individual<RCDevice>> { device ->
            val deviceRcImpl = device.mcDevice?.let { RCDeviceImpl(it) }
            val contraDeviceRcImpl =
                findContraDevice(device, pairedDevices.value)?.mcDevice?.let { RCDeviceImpl(it) }
            when (device.side) {
                Side.LEFT -> Individual(deviceRcImpl, contraDeviceRcImpl)
                Side.RIGHT -> Individual(contraDeviceRcImpl, deviceRcImpl)
            }
        }.toSet()
    }

    private fun findContraDevice(device: PairedDevice, devices: Set<PairedDevice>): PairedDevice? {
        // A device with no binauralGroupId has no partner. Otherwise the partner is the first
        // device in the same group with a different serial number.
        val binauralGroupId = device.binauralGroupId ?: return null
        return devices.find {
            it.binauralGroupId == device.binauralGroupId && it.serialNumber != device.serialNumber
        }
    }

    private fun onPairingFailed(serialNumber: String, reason: MCPairingService.PairingFailedReason) {
        if (disposed) return
        handler.asyncCond {
            if (checkAndLogIfDisposed()) return@asyncCond
            logger.debug(TAG, "Pairing failed for device with serial number: $serialNumber")
            // A serial that is not in devicesToPair throws SMException from inside the handler
            // task, not to any caller.
            devicesToPair[serialNumber]?.let { device ->
                logger.debug(TAG, "Pairing failed for device: ${device.logString}")
                updatePairingResult(
                    AsyncResult.Failure(
                        PairingFailure(
                            device = device,
                            reason = reason.toPairingResult()
                        )
                    )
                )
            } ?: throw SMException(SMError.InternalError("Unknown device with serial \"$serialNumber\" failed pairing"))
        }
    }

    private fun onPairingSuccess(mcDevice: MCDevice) {
        if (disposed) return
        // Success moves onto handler and then enters addPairedDeviceSync, which is also callable
        // directly by internal code.
        handler.asyncCond {
            addPairedDeviceSync(mcDevice)
        }
    }

    internal fun addPairedDeviceSync(mcDevice: MCDevice) {
        handler.syncCond {
            if (checkAndLogIfDisposed()) return@syncCond
            logger.debug(TAG, "Pairing successful for device: ${mcDevice.logString}")
            // The stored PairedDevice returned by storage is what gets reported, not the raw
            // mobilecore device.
            val pairedDevice = pairedDeviceStorage.addOrUpdatePairedDevice(mcDevice)
            updatePairingResult(AsyncResult.Success(pairedDevice))
        }
    }

    private fun updatePairingResult(pairingResult: AsyncResult<PairedDevice, PairingFailure>) {
        // Results go through one more posted task, so pairingResults, devicesToPair and state are
        // changed only on handler.
        if (disposed) return
        handler.asyncCond {
            if (checkAndLogIfDisposed()) return@asyncCond
            pairingResults.add(pairingResult)
            // Both success and failure results resolve to the serial number, so either one ends
            // that device's pending entry.
            val serialNumber = when (pairingResult) {
                is AsyncResult.Failure -> pairingResult.error.device.serialNumber
                is AsyncResult.Success -> pairingResult.result.serialNumber
            }
            devicesToPair.remove(serialNumber)
            // State follows mobilecore rather than devicesToPair, so the result that finishes
            // pairing sets STOPPED.
            state.value = if (mcPairingService.isPairingInProcess()) {
                ServiceState.RUNNING
            } else {
                ServiceState.STOPPED
            }
            // Invoked after state is updated, so the event callback already sees the new state.
            pairingEventHandler.invoke(pairingResult)
        }
    }
}

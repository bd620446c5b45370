/*
 * Keeps per-device double tap actions and accept-end-call-or-stream states in step with the
 * hearing devices, through two controls: a regular one and a CROS one. Writes go through a single
 * tracked job, so only one update runs at a time. After a write, a re-read fills a shared cache of
 * DoubleTapControlModel per device; the two observables are then rebuilt from that cache.
 * Feature-state changes mark devices NOT_AVAILABLE, and a service change to RUNNING triggers a
 * read. A change to STOPPED resets the states and every cache. Reads and writes for a CROS TX
 * device go through the paired CROS RX device, and the result is stored under the TX device.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.anyDeviceSupportsFeature
import com.galvemex.mobilesdk.common.internal.filterNotNullValues
import com.galvemex.mobilesdk.common.internal.isCrosRxDevice
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.configuration.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.monitoring.MOFeature
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Coordinates updates for the DoubleTapControl and the CrosDoubleTapControl and the resulting
 * AcceptEndCallOrAcceptStreamStates and DoubleTapActionStates.
 *
 * If mismatches on the AcceptEndCallOrAcceptStreamState occur, all involved devices get the MISMATCH state.
 */
internal class DoubleTapCoordinator constructor(
        private val configuring: Configuring,
        private val serviceImpl: ConfigurationServiceImpl,
        dispatcher: CoroutineDispatcher
) : BaseDeviceFeatureImpl(MOFeature.DOUBLE_TAP_CONTROL,
        serviceImpl, serviceImpl.devicesFeaturesState), CoroutineScope {

    /**
     * Launched coroutines are children of this Job, so cancelling the context in dispose stops
     * every pending read and update started here.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()

    /**
     * Lazy, so the first CROS TX device in devicesToUse is fixed on first access; it is null when
     * there is none.
     */
    private val crosTxDevice: PairedDevice? by lazy {
        serviceImpl.devicesToUse.find { it.isCrosTxDevice() }
    }
    /**
     * Lazy like crosTxDevice; a null value makes TX updates fail as unsupported and stops CROS
     * results from being stored.
     */
    private val crosRxDevice: PairedDevice? by lazy {
        serviceImpl.devicesToUse.find { it.isCrosRxDevice() }
    }

    /**
     * The single-flight guard: only the two update paths assign it, and while it is active both
     * reject new requests.
     */
    private var doubleTapUpdateJob: Job? = null
    /**
     * Built on first use; dispose touches it, so it is created there if it was never used before.
     */
    private val crosDoubleTapControl: CrosDoubleTapControl by lazy {
        CrosDoubleTapControl(configuring, serviceImpl)
    }
    private val doubleTapControl: DoubleTapControl by lazy {
        DoubleTapControl(configuring, serviceImpl)
    }
    // just to keep all information to be able to find mismatch and just update what is necessary
    private var doubleTapControls = mutableMapOf<PairedDevice, DoubleTapControlModel>()

    /**
     * Starts with every device in devicesToUse as NOT_STARTED. After the first read it is replaced
     * by a map keyed only by the devices in the cache, so devices without a read model drop out.
     */
    internal val acceptEndCallOrAcceptStreamStates = Observable(
            serviceImpl.devicesToUse.associateWith { AcceptEndCallOrAcceptStreamState.NOT_STARTED },
            handler, logger
    )
    /**
     * Empty until the first read publishes the non-null actions from the cache.
     */
    internal val doubleTapActionStates = Observable(
            mapOf<PairedDevice, DoubleTapAction>(),
            handler, logger
    )

    /**
     * Kept so dispose can unregister both observers.
     */
    private var featureStateObserverToken: ObserverToken? = null
    private var serviceStateObserverToken: ObserverToken? = null

    /**
     * A CROS TX device is shown as supported if any device supports MOFeature#CROS_DOUBLE_TAP_CONTROL
     */
    override fun getDeviceFeatureState(
            device: PairedDevice,
            deviceFeatures: Map<PairedDevice, List<MOFeature>>
    ): DeviceFeatureState {
        // Example: a CROS TX device that lacks DOUBLE_TAP_CONTROL itself is still SUPPORTED when
        // its RX partner lists CROS_DOUBLE_TAP_CONTROL; all other devices use the base rule.
        return when {
            device.isCrosTxDevice() &&
                    deviceFeatures.anyDeviceSupportsFeature(MOFeature.CROS_DOUBLE_TAP_CONTROL) ->
                DeviceFeatureState.SUPPORTED
            else -> super.getDeviceFeatureState(device, deviceFeatures)
        }
    }

    /**
     * Both observables used by the callbacks are declared above this block, so they are
     * initialized before the callbacks are registered.
     */
    init {
        featureStateObserverToken =
                featureStates
                        .register(this::updateAcceptEndCallOrStreamStates)
        serviceStateObserverToken =
                serviceImpl.serviceState
                        .register(this::handleServiceStateEvents)
    }

    /**
     * Clean up internal state of the feature when the consuming service is disposed.
     */
    override fun dispose() {
        // Observers are unregistered before the scope is cancelled, so a late service-state event
        // cannot launch a new read.
        super.dispose()

        serviceStateObserverToken?.unregister()
        serviceStateObserverToken = null
        featureStateObserverToken?.unregister()
        featureStateObserverToken = null

        doubleTapUpdateJob?.cancel()
        // Cancels the scope Job, which also stops the RUNNING-triggered reads that
        // doubleTapUpdateJob does not track.
        coroutineContext.cancel()

        doubleTapControl.dispose()
        crosDoubleTapControl.dispose()
    }

    /**
     * Enables acceptEndCallOrAcceptStream
     *
     * @param result is called after both commands got executed
     */
    fun enableAcceptEndCallOrAcceptStream(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        updateAcceptEndCallOrAcceptStreamState(ConfigState.ENABLE, result)
    }

    /**
     * Disables acceptEndCallOrAcceptStream
     *
     * @param result is called after both commands got executed
     */
    fun disableAcceptEndCallOrAcceptStream(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        updateAcceptEndCallOrAcceptStreamState(ConfigState.DISABLE, result)
    }

    /**
     * Changes the double tap action on the specified device only
     *
     * @param device the device to apply the action too
     * @param action the action tap action to set
     * @param result is called after the DoubleTapControl command got executed, returns the result
     * object directly to the consumer. If the device does not support doubleTap on the hearing device side,
     * then this function returns an AsyncResult.Failure with an InvalidRequest reason.
     */
    fun updateDoubleTapAction(
            device: PairedDevice,
            action: DoubleTapAction,
            result: ((AsyncResult<Unit, SMError>) -> Unit)?
    ) {
        // Throws before the guard check, so a disposed service never launches a job or calls
        // result.
        serviceImpl.throwIfDisposed()
        logger.debug(TAG, "Updating doubleTapAction for ${device.bluetoothName} to $action")
        // if another isActive job is still running we return failure
        if (doubleTapUpdateJob?.isActive == true) {
            val reason =
                    "An existing doubleTapControl update is in progress, please try again later"
            logger.debug(
                    TAG,
                    "updateDoubleTapAction, reason: $reason"
            )
            result
                    ?.invoke(
                            AsyncResult.Failure(
                                    SMError.InvalidRequest(
                                            InvalidRequestReason.InvalidState(reason)
                                    )
                            )
                    )
            return
        }
        // The job covers both the write and the following re-read, so the guard stays active until
        // the states are refreshed.
        doubleTapUpdateJob = launch {
            // Values other than the three handled here match the empty else branch; no write
            // happens, and result is never called.
            when (device.crosIdentification.value) {
                CrosIdentification.CROS_RX, CrosIdentification.NO_CROS -> {
                    // hearing aid or CROS RX devices
                    val doubleTapAsync = async {
                        // async followed directly by await makes the write sequential. The
                        // consumer gets the write result before the re-read refreshes the
                        // observables.
                        doubleTapControl.updateDoubleTapAction(device, action)
                    }
                    result?.invoke(doubleTapAsync.await())
                    // The re-read runs whether the write succeeded or failed.
                    readDoubleTapControl()
                }
                CrosIdentification.CROS_TX -> {
                    // A TX device is written through its RX partner, because the CROS control is
                    // addressed to the RX device.
                    val rxDevice = crosRxDevice
                    if (rxDevice != null) {
                        val doubleTapAsync = async {
                            crosDoubleTapControl.updateCrosDoubleTapAction(rxDevice, action)
                        }
                        result?.invoke(doubleTapAsync.await())
                        readDoubleTapControl()
                    } else {
                        val reason = "Could not update doubleTapAction $action for ${device.bluetoothName}, reason: " +
                                "feature is not supported on the selected hearing device."
                        logger.debug(
                                TAG,
                                reason
                        )
                        result
                                ?.invoke(
                                        AsyncResult.Failure(
                                                SMError.InvalidRequest(
                                                        InvalidRequestReason.Unsupported(reason)
                                                )
                                        )
                                )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * If the feature state gets changed to "not supported" for any device, then set the related
     * acceptEndCallOrAcceptStreamStates to NOT_AVAILABLE.
     *
     * States that were NOT_AVAILABLE are otherwise reset to NOT_STARTED.
     */
    private fun updateAcceptEndCallOrStreamStates(
            deviceFeatures: Map<PairedDevice, DeviceFeatureState>
    ) {
        // Example: states {L: READING, R: NOT_AVAILABLE} with features {L: NOT_SUPPORTED, R:
        // SUPPORTED} give {L: NOT_AVAILABLE, R: NOT_STARTED}. Only keys already in the states map
        // are handled; devices missing from deviceFeatures lose NOT_AVAILABLE too.
        acceptEndCallOrAcceptStreamStates.value =
                acceptEndCallOrAcceptStreamStates.value
                        .mapValues { entry ->
                            if (deviceFeatures[entry.key] == DeviceFeatureState.NOT_SUPPORTED) {
                                AcceptEndCallOrAcceptStreamState.NOT_AVAILABLE
                            } else {
                                when (entry.value) {
                                    AcceptEndCallOrAcceptStreamState.NOT_AVAILABLE ->
                                        AcceptEndCallOrAcceptStreamState.NOT_STARTED
                                    else -> entry.value
                                }
                            }
                        }
                        .toMap()
    }

    private fun handleServiceStateEvents(serviceState: ServiceState) {
        when (serviceState) {
            // This read is not assigned to doubleTapUpdateJob, so it does not block updates while
            // it runs.
            ServiceState.RUNNING -> { launch { readDoubleTapControl() } }
            ServiceState.STOPPED -> { clearAll() }
            else -> {}
        }
    }

    /**
     * NOT_AVAILABLE reflects feature support rather than read progress, so it survives a stop.
     * Every other state returns to NOT_STARTED, and all caches are emptied so the next read starts
     * fresh.
     */
    private fun clearAll() {
        // states do go to not started if not vanished to not available
        acceptEndCallOrAcceptStreamStates.value =
                acceptEndCallOrAcceptStreamStates.value
                        .mapValues { entry ->
                            when (entry.value) {
                                AcceptEndCallOrAcceptStreamState.NOT_AVAILABLE ->
                                    entry.value
                                else -> AcceptEndCallOrAcceptStreamState.NOT_STARTED
                            }
                        }
        doubleTapActionStates.value = emptyMap()
        doubleTapControls.clear()
        doubleTapControl.clearAll()
        crosDoubleTapControl.clearAll()
    }

    /**
     * Reads the double tap control and the CROS double tap control.
     * The AcceptEndCallOrAcceptStreamState and the double tap actions are updated accordingly.
     */
    private suspend fun readDoubleTapControl() = coroutineScope {
        // coroutineScope makes both reads its children, so the function returns only after both
        // finish and the states are published.
        logger.debug(TAG, "DoubleTapCoordinator readDoubleTapControl()")

        // Only NOT_STARTED becomes READING; MISMATCH, NOT_AVAILABLE and values read earlier are
        // kept until the new results arrive.
        acceptEndCallOrAcceptStreamStates
                .value = acceptEndCallOrAcceptStreamStates.value.mapValues {
            if (it.value == AcceptEndCallOrAcceptStreamState.NOT_STARTED) {
                AcceptEndCallOrAcceptStreamState.READING
            } else {
                it.value
            }
        }

        val doubleTapReadAsync = async {
            // When every device is CROS TX, the regular read is skipped and an empty success
            // merges nothing.
            if (!serviceImpl.allDevicesAreCrosTx()) {
                doubleTapControl.readDoubleTapControl()
            } else {
                AsyncResult.Success(emptyMap<PairedDevice, DoubleTapControlModel>())
            }
        }
        val doubleTapCrosReadAsync = async {
            // The CROS read runs only if at least one device is CROS TX.
            if (serviceImpl.anyDeviceIsCrosTx()) {
                crosDoubleTapControl.readCrosDoubleTapControl()
            } else {
                AsyncResult.Success(emptyMap<PairedDevice, DoubleTapControlModel>())
            }
        }
        // the CROS result is applied after the regular double tap result
        val doubleTapResult = doubleTapReadAsync.await()
        // A failed read is dropped, so the cache keeps the previous entries for those devices.
        if (doubleTapResult is AsyncResult.Success) {
            updateDoubleTapControls(doubleTapResult.result.toMutableMap())
        }
        // The regular merge never writes TX keys, and the CROS merge writes only the TX key, so
        // the two results fill different entries.
        val doubleTapCrosResult = doubleTapCrosReadAsync.await()
        if (doubleTapCrosResult is AsyncResult.Success) {
            updateCrosDoubleTapControls(doubleTapCrosResult.result.toMutableMap())
        }

        // Publishes from the cache even when both reads failed, so the observables show the last
        // known values.
        updateTapActionAndStreamStates()
    }

    private fun updateDoubleTapControls(controls: Map<PairedDevice, DoubleTapControlModel>) {
        logger.debug(TAG, "updateDoubleTapControls $controls")

        // Entries without an action, and all TX devices, are skipped. Example: {L: action X, R:
        // action null} stores only L; R keeps any older entry.
        val doubleTapControls = controls
                .filter { it.value.doubleTapAction != null }
                .filterKeys { !it.isCrosTxDevice() }
        doubleTapControls
                .forEach {
                    // Merges into the cache rather than replacing it, so devices absent from this
                    // read keep their old model.
                    this.doubleTapControls[it.key] = it.value
                }
    }

    private fun updateCrosDoubleTapControls(controls: Map<PairedDevice, DoubleTapControlModel>) {
        logger.debug(TAG, "updateCrosDoubleTapControls $controls")

        // the control read for the CROS RX is stored for the CROS TX
        crosRxDevice?.let { rxDevice ->
            (controls.filter {
                it.value.doubleTapAction != null
            })[rxDevice]
                    ?.let {
                        crosTxDevice?.let { device ->
                            doubleTapControls[device] = it
                        }
                    }
        }
    }

    /**
     * The collected doubleTapControls get adopted into the observable doubleTapActionStates
     * and acceptEndCallOrAcceptStreamStates.
     * For the doubleTapActionStates only known DoubleTapActions are taken.
     * For the acceptEndCallOrAcceptStreamStates a mismatch across all states is calculated.
     */
    private fun updateTapActionAndStreamStates() {
        logger.debug(TAG, "updateTapActionAndStreamStates doubleTapControls $doubleTapControls")

        // Both observables are replaced whole, from the same cache snapshot.
        doubleTapActionStates.value = getNotNullDoubleTapActions(doubleTapControls)
        acceptEndCallOrAcceptStreamStates.value = findMismatchesAndUpdateStates(
                getAcceptEndCallStates(doubleTapControls)
        )
    }

    /**
     * Changes the AcceptEndCallOrAcceptStreamState via the DoubleTapControl and then the CrosDoubleTapControl.
     */
    private fun updateAcceptEndCallOrAcceptStreamState(
            state: ConfigState,
            result: ((AsyncResult<Unit, SMError>) -> Unit)?
    ) {
        // Unlike updateDoubleTapAction, the request is logged before the disposed check.
        logger.debug(TAG, "updateAcceptEndCallOrAcceptStreamState $state")
        serviceImpl.throwIfDisposed()

        // if another isActive job is still running we return failure
        if (doubleTapUpdateJob?.isActive == true) {
            val reason =
                    "An existing doubleTapControl update is in progress, please try again later"
            logger.debug(
                    TAG,
                    "updateAcceptEndCallOrAcceptStreamState, reason: $reason"
            )
            result
                    ?.invoke(
                        AsyncResult.Failure(
                                SMError.InvalidRequest(
                                        InvalidRequestReason.InvalidState(reason)
                                )
                        )
                )
            return
        }
        doubleTapUpdateJob = launch {
            // At least one device must not be CROS TX. A set made only of TX devices fails with
            // MissingBinauralGroupDevice.
            if (!serviceImpl.allDevicesAreCrosTx()) {
                val doubleTapAsync = async {
                    if (!serviceImpl.allDevicesAreCrosTx()) {
                        doubleTapControl.updateAcceptEndCallOrAcceptStreamState(state)
                    } else {
                        AsyncResult.Success(Unit)
                    }
                }
                // The regular write finishes before the CROS write starts, and the CROS write runs
                // even if the regular one failed.
                var resultFailure = doubleTapAsync.await()
                val doubleTapCrosAsync = async {
                    if (serviceImpl.anyDeviceIsCrosTx()) {
                        crosDoubleTapControl.updateAcceptEndCallOrAcceptStreamState(state)
                    } else {
                        AsyncResult.Success(Unit)
                    }
                }
                val resultFailureCros = doubleTapCrosAsync.await()
                // The first failure wins. Example: regular Failure A with CROS Failure B gives A;
                // regular Success with CROS Failure B gives B; both Success gives Success.
                resultFailure = when (resultFailure) {
                    is AsyncResult.Success -> { resultFailureCros }
                    is AsyncResult.Failure -> { resultFailure }
                }
                result?.invoke(resultFailure)
                // Here the re-read happens only after a successful write, so a failed write leaves
                // the states as they were.
                if (resultFailure is AsyncResult.Success) {
                    readDoubleTapControl()
                }
            } else {
                // Reached only when every device is CROS TX.
                val reason = "Select both devices to be able to change acceptEndCallOrAcceptStream state"
                logger.debug(
                        TAG,
                        "could not $state acceptEndCallOrAcceptStream, reason: $reason"
                )
                result?.invoke(AsyncResult.Failure(
                        SMError.InvalidArgument(
                                InvalidArgumentReason.InvalidDeviceSet(
                                        InvalidDeviceSetReason.MissingBinauralGroupDevice(reason)
                                ))))
            }
        }
    }

    private fun getNotNullDoubleTapActions(
            controls: Map<PairedDevice, DoubleTapControlModel>
    ): Map<PairedDevice, DoubleTapAction> {
        // Devices whose model has no action are left out of the published map.
        return controls
                .mapValues { it.value.doubleTapAction }
                .filterNotNullValues()
    }

    private fun getAcceptEndCallStates(
            controls: Map<PairedDevice, DoubleTapControlModel>
    ): Map<PairedDevice, AcceptEndCallOrAcceptStreamState> {
        // Every cached device is kept, including TX entries copied from the RX read.
        return controls
                .mapValues { it.value.acceptEndCallOrAcceptStreamState }
                .toMutableMap()
    }

    private fun findMismatchesAndUpdateStates(
            states: Map<PairedDevice, AcceptEndCallOrAcceptStreamState>
    ): Map<PairedDevice, AcceptEndCallOrAcceptStreamState> {
        // Example: {L: A, R: B} with A ≠ B gives {L: MISMATCH, R: MISMATCH}; {L: A, R: A} and an
        // empty map are returned unchanged. One device already MISMATCH next to any other value
        // also turns both to MISMATCH.
        return if (states.values.distinct().size > 1) {
            states.mapValues {
                AcceptEndCallOrAcceptStreamState.MISMATCH
            }
        } else {
            states
        }
    }
}

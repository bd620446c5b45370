/*
 * Keeps a per-device cache of double-tap control settings and changes them through the configuring
 * component, finishing each read or write when the monitoring delegate calls back a callback
 * registered just before the request is issued. Both update methods run the same gates in order:
 * service feature check, device set validation, rejection while the delegate reports an update in
 * progress, and an early success when nothing would change. If the cache lacks the data a write
 * needs, they read the controls first and then call themselves again so all gates run once more.
 * Successful reads and writes replace the whole cached map, and dispose empties it.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.internal.DeviceUtils
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coordinates double-tap reads and writes for the devices chosen in the service and owns the
 * cached map that later requests compare against.
 */
internal class DoubleTapControl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) {
    /**
     * Held weakly, so get() can return null; the in-progress checks then treat the delegate as
     * idle, while reads and writes fail with an internal error before anything is sent.
     */
    private val delegate: WeakReference<MonitoringDelegateImpl> = serviceImpl.monitoringDelegate
    private val logger: Logger = serviceImpl.logger
    /**
     * Used only to post read results into the cache through asyncCond.
     */
    private val handler: Handler = serviceImpl.handler

    // Cached values
    @Volatile
    private var doubleTapControls: MutableMap<PairedDevice, DoubleTapControlModel> = mutableMapOf()

    /**
     * Drops the cache so the next update has to read the controls from the devices again.
     */
    internal fun dispose() {
        clearAll()
    }

    /**
     * Sets the accept/end call or accept stream state on every cached device at once, leaving each
     * device's double-tap action as it is.
     */
    internal suspend fun updateAcceptEndCallOrAcceptStreamState(state: ConfigState): AsyncResult<Unit, SMError> = coroutineScope {
        logger.debug(
            TAG,
            "DoubleTapControl Updating updateAcceptEndCallOrAcceptStreamState to $state"
        )
        val result = serviceImpl.checkIfServiceCanPerformRequest(
            "updateAcceptEndCallOrAcceptStreamState",
            MOFeature.DOUBLE_TAP_CONTROL
        )
        // The failure from the service check is returned as it is, without being wrapped.
        if (result is AsyncResult.Failure) return@coroutineScope result

        // A device from a binaural group selected without its partner makes the request fail, so
        // both sides of a pair always receive the same state.
        if (!DeviceUtils.validateBinauralDevices(serviceImpl.devicesToUse)) {
            val message =
                "One or more devices belong to a binaural group. Select both devices to be able to change acceptEndCallOrAcceptStream state"
            logger.debug(
                TAG,
                "could not $state acceptEndCallOrAcceptStream, reason: $message"
            )
            return@coroutineScope AsyncResult.Failure(
                SMError.InvalidArgument(
                    InvalidArgumentReason.InvalidDeviceSet(
                        InvalidDeviceSetReason.MissingBinauralGroupDevice(
                            message
                        )
                    )
                )
            )
        }

        // Only one double-tap write may be pending on the delegate; a second request fails at once
        // instead of queueing.
        if (delegate.get()?.isUpdatingDoubleTapControl() == true) {
            val message =
                "An existing doubleTapControl update is in progress, please try again later"
            logger.debug(
                TAG,
                "could not update acceptEndCallOrAcceptStream, reason: $message"
            )
            return@coroutineScope AsyncResult.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(
                        message
                    )
                )
            )
        }

        // A state equal to the cached one returns success and writes nothing.
        if (doubleTapControls.configState() == state) {
            logger.debug(
                TAG,
                "Ignoring acceptEndCallOrAcceptStream $state request, reason: state already $state"
            )
            return@coroutineScope AsyncResult.Success(Unit)
        }

        // A write needs a complete model for each device, so missing actions trigger a read first.
        if (!doubleTapControls.allAreNotNullDoubleTapActions()) {
            logger.debug(
                TAG,
                "Missing doubleTapControls info. Reading them first to be able to update the states."
            )
            // Awaited right away, so this behaves like a direct suspend call inside the current
            // scope.
            val readResult = async { readDoubleTapControl() }.await()
            return@coroutineScope when (readResult) {
                is AsyncResult.Failure -> {
                    val errorMessage =
                        "Failure updating acceptEndCallOrAcceptStream, reason: ${readResult.error.description}"
                    logger.error(TAG, errorMessage)
                    AsyncResult.Failure(SMError.InternalError(errorMessage))
                }

                is AsyncResult.Success -> {
                    logger.debug(
                        TAG,
                        "Finished reading acceptEndCallOrAcceptStream, calling updateAcceptEndCallOrAcceptStreamState again"
                    )
                    val results = readResult.result
                    // An empty read result passes this check, so an empty device map still leads
                    // to the retry below.
                    if (!results.isEmpty() && results.any {
                            it.value.doubleTapAction == null || !it.value.acceptEndCallOrAcceptStreamState.isValid()
                        }
                    ) {
                        val errorMessage =
                            "Failed to update updateAcceptEndCallOrAcceptStreamState, reason: failed to read controls"
                        logger.error(TAG, errorMessage)
                        return@coroutineScope AsyncResult.Failure(
                            SMError.InternalError(errorMessage)
                        )
                    }

                    // The retry's result becomes the value of this branch and so the value of the
                    // whole call; it runs every gate again against the cache the read refreshed.
                    updateAcceptEndCallOrAcceptStreamState(state)
                }
            }
        }

        logger.debug(
            TAG,
            "Existing doubleTapControls found. Using them to update the state."
        )
        // The callback is registered before the write is issued so that a reply arriving right
        // after writeDoubleTapControl is not missed. If the delegate reference has been cleared,
        // the request fails without writing.
        val monitoringDelegate = delegate.get()
            ?: return@coroutineScope AsyncResult.Failure(
                SMError.InternalError("Failed to update updateAcceptEndCallOrAcceptStreamState, reason: monitoring delegate unavailable")
            )
        return@coroutineScope suspendCancellableCoroutine { continuation ->
            val controlsToWrite =
                doubleTapControls.mapValues {
                    // With two cached devices, both copies get the new state and keep their own
                    // actions, so one write updates both sides.
                    it.value.copy(acceptEndCallOrAcceptStreamState = state.toAcceptEndCallOrAcceptStreamState())
                }
            monitoringDelegate.addUpdateDoubleTapControlCallback { result ->
                if (result is AsyncResult.Success) updateDoubleTapControls(controlsToWrite)
                continuation.resume(result) { cause: Throwable ->
                    logger.error(
                        TAG,
                        "updateAcceptEndCallOrAcceptStreamState cancelled: $cause"
                    )
                }
            }
            // Hands configuring a mutable copy, leaving the snapshot captured by the callback
            // separate from the map that is sent.
            configuring.writeDoubleTapControl(controlsToWrite.toMutableMap())
        }
    }

    /**
     * Changes the double-tap action of a single device, reusing that device's cached accept/end
     * call state so the write carries a complete model.
     */
    internal suspend fun updateDoubleTapAction(device: PairedDevice, action: DoubleTapAction): AsyncResult<Unit, SMError> = coroutineScope {
        logger.debug(
            TAG,
            "Updating doubleTapAction for ${device.bluetoothName} to $action"
        )
        val result = serviceImpl.checkIfServiceCanPerformRequest(
            "updateDoubleTapAction",
            MOFeature.DOUBLE_TAP_CONTROL
        )
        if (result is AsyncResult.Failure) return@coroutineScope result

        // Only devices in the current selection can be changed; other paired devices are rejected.
        if (!serviceImpl.devicesToUse.contains(device)) {
            val message =
                "Cannot update doubleTapAction, reason: passed device is not in the list of current devices"
            logger.debug(
                TAG,
                message
            )
            return@coroutineScope AsyncResult.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(
                        message
                    )
                )
            )
        }

        if (delegate.get()?.isUpdatingDoubleTapControl() == true) {
            val message =
                "An existing double tap action update is in progress, please try again later"
            logger.debug(
                TAG,
                "could not update doubleTapAction, reason: $message"
            )
            return@coroutineScope AsyncResult.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(
                        message
                    )
                )
            )
        }

        // A device with no cache entry yields null here, which never equals the action, so the
        // request goes on to the read below.
        if (doubleTapControls[device]?.doubleTapAction == action) {
            logger.debug(
                TAG,
                "Ignoring request to update doubleTapAction to $action, reason: action already is $action "
            )
            return@coroutineScope AsyncResult.Success(Unit)
        }

        val deviceModel = doubleTapControls[device]
        // The cached path needs both an entry and a valid state, because the state has to be sent
        // unchanged together with the new action.
        if (deviceModel != null && deviceModel.acceptEndCallOrAcceptStreamState.isValid()) {
            logger.debug(
                TAG,
                "doubleTapControls cache is available, proceeding with updateDoubleTapAction"
            )
            val monitoringDelegate = delegate.get()
                ?: return@coroutineScope AsyncResult.Failure(
                    SMError.InternalError("Failed to update doubleTapAction, reason: monitoring delegate unavailable")
                )
            return@coroutineScope suspendCancellableCoroutine { continuation ->
                val doubleTapControl = DoubleTapControlModel(
                    doubleTapAction = action,
                    acceptEndCallOrAcceptStreamState = deviceModel.acceptEndCallOrAcceptStreamState
                )
                monitoringDelegate.addUpdateDoubleTapControlCallback { result ->
                    if (result is AsyncResult.Success) updateDoubleTapControls(doubleTapControls + (device to doubleTapControl))
                    continuation.resume(result) { cause: Throwable ->
                        logger.error(
                            TAG,
                            "updateDoubleTapAction cancelled: $cause"
                        )
                    }
                }
                // Only the target device is written, unlike the state update, which sends every
                // device.
                configuring.writeDoubleTapControl(mutableMapOf(device to doubleTapControl))
            }
        }

        logger.debug(
            TAG,
            "doubleTapControls cache is empty, first reading it before updating it"
        )

        // Reached when the cache has no usable entry for this device.
        val readResult = async { readDoubleTapControl() }.await()

        when (readResult) {
            is AsyncResult.Failure -> {
                val errorMessage =
                    "Failure updating doubleTapControl, reason: ${readResult.error.description}"
                logger.error(TAG, errorMessage)
                return@coroutineScope AsyncResult.Failure(SMError.InternalError(errorMessage))
            }
            is AsyncResult.Success -> {
                logger.debug(
                    TAG,
                    "Finished reading doubleTapControls, calling updateDoubleTapAction again"
                )
                // The cache is set straight from the result here, so the check that follows sees
                // the data that was just read.
                updateDoubleTapControls(readResult.result)
            }
        }

        val deviceController = doubleTapControls[device]
        // When the read still gives no usable entry for the device, the request fails instead of
        // retrying again.
        return@coroutineScope if (deviceController == null || !deviceController.acceptEndCallOrAcceptStreamState.isValid()) {
            val errorMessage =
                "Failed to update doubleTapAction, reason: unable to read required info for the write"
            logger.error(TAG, errorMessage)
            AsyncResult.Failure(
                SMError.InternalError(errorMessage)
            )
        } else {
            // Because an entry with a valid state now exists, this repeated call normally takes
            // the cached write path, unless another update has begun meanwhile.
            updateDoubleTapAction(device, action)
        }
    }

    /**
     * Requests the controls of the current devices and suspends until the delegate reports them,
     * passing back both success and failure results.
     */
    internal suspend fun readDoubleTapControl(): AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError> {
        logger.debug(TAG, "readDoubleTapControl")
        val result = serviceImpl.checkIfServiceCanPerformRequest(
            "readDoubleTapControl",
            MOFeature.DOUBLE_TAP_CONTROL
        )
        return when (result) {
            is AsyncResult.Failure -> return AsyncResult.Failure(result.error)
            is AsyncResult.Success -> {
                val monitoringDelegate = delegate.get()
                    ?: return AsyncResult.Failure(
                        SMError.InternalError("Failed to read doubleTapControl, reason: monitoring delegate unavailable")
                    )
                return suspendCancellableCoroutine { continuation ->
                    monitoringDelegate.addReadDoubleTapControlCallback { result ->
                        handleDoubleTapControlReadResults(result)
                        continuation.resume(result) { cause: Throwable ->
                            logger.error(
                                TAG,
                                "doubleTapControl.readDoubleTapControl cancelled: $cause"
                            )
                        }
                    }
                    configuring.readDoubleTapControl()
                }
            }

        }
    }

    /**
     * Success results replace the cache; failures are logged and leave the cache unchanged.
     */
    private fun handleDoubleTapControlReadResults(results: AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) {
        handler.asyncCond {
            when (results) {
                is AsyncResult.Failure -> {
                    logger.error(
                        TAG,
                        "Error reading doubleTapControl, reason: ${results.error.description}"
                    )
                }
                is AsyncResult.Success -> {
                    updateDoubleTapControls(results.result)
                }
            }
        }
    }

    /**
     * Replaces the cache rather than merging into it; the copy keeps later changes to the caller's
     * map from reaching the cache.
     */
    private fun updateDoubleTapControls(controls: Map<PairedDevice, DoubleTapControlModel>) {
        logger.debug(TAG, "updateDoubleTapControls $controls")
        this.doubleTapControls = controls.toMutableMap()
    }

    /**
     * Empties the current map in place; all the other writes assign a new map to the field.
     */
    internal fun clearAll() {
        this.doubleTapControls.clear()
    }
}

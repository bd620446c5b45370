/*
 * Keeps a per-device cache of CROS double tap controls (action plus
 * accept-end-call-or-accept-stream state) and uses it to serve two kinds of update request. Each
 * request runs the service check, device checks and an in-progress check, and skips the write when
 * the cache already holds the requested value. When the cache has enough data, it builds new
 * control models from it and writes them through `configuring`. It then suspends until the
 * monitoring delegate's callback delivers the result, and stores the written models in the cache
 * only on success. When the cache lacks data, it first runs `readCrosDoubleTapControl`, whose
 * callback replaces the whole cache, and then calls the same update again so every check is
 * repeated against the fresh cache.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import android.os.Handler
import androidx.annotation.VisibleForTesting
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.TAG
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
 * Reads and updates the CROS double tap controls
 * of the devices.
 */

internal class CrosDoubleTapControl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) {

    /**
     * Held weakly, so each use calls `get()` and treats a null delegate either as "no update in
     * progress" or as a failed request.
     */
    private val delegate: WeakReference<MonitoringDelegateImpl>
    private val handler: Handler
    private val logger: Logger
    /**
     * Cache keyed by device; it starts empty, is replaced wholesale after a successful read, and
     * is patched per entry after a successful write.
     */
    @VisibleForTesting
    internal var crosDoubleTapControls: MutableMap<PairedDevice, DoubleTapControlModel>

    /**
     * The delegate reference, logger and handler are taken from `serviceImpl` once, at
     * construction, and not read from it again.
     */
    init {
        delegate = serviceImpl.monitoringDelegate
        logger = serviceImpl.logger
        handler = serviceImpl.handler
        // An empty cache sends the first update of either kind down the read-then-retry path.
        crosDoubleTapControls = mutableMapOf()
    }

    /**
     * After disposal the cache is empty, so the next update reads the devices again before
     * writing.
     */
    internal fun dispose() {
        clearAll()
    }

    /**
     * Update acceptEndCallOrAcceptStream state for the current devices.
     */
    @Throws
    internal suspend fun updateAcceptEndCallOrAcceptStreamState(state: ConfigState): AsyncResult<Unit, SMError> =
        coroutineScope {
            // The checks run in a fixed order: service check, binaural device set, update in
            // progress, same state, and cached actions present; the first one that fails decides
            // the result.
            logger.debug(
                TAG,
                "CrosDoubleTapControl Updating updateAcceptEndCallOrAcceptStreamState to $state"
            )

            val serviceCheck = serviceImpl.checkIfServiceCanPerformRequest(
                "updateAcceptEndCallOrAcceptStreamState: $state",
                MOFeature.CROS_DOUBLE_TAP_CONTROL
            )

            // The service check's failure is returned as is, so the caller sees its original
            // error.
            if (serviceCheck is AsyncResult.Failure) {
                return@coroutineScope serviceCheck
            }
            // Unlike `updateCrosDoubleTapAction`, this state is written to all current devices, so
            // a device set rejected by the binaural validation fails before any read or write.
            val deviceCheck = DeviceUtils.validateBinauralDevices(serviceImpl.devicesToUse)
            if (!deviceCheck) {
                val reason =
                    "One or more devices belong to a binaural group. Select both devices to be able to change acceptEndCallOrAcceptStream state"
                logger.debug(
                    TAG,
                    "could not $state acceptEndCallOrAcceptStream, reason: $reason"
                )
                return@coroutineScope AsyncResult.Failure(
                    SMError.InvalidArgument(
                        InvalidArgumentReason.InvalidDeviceSet(
                            InvalidDeviceSetReason.MissingBinauralGroupDevice(
                                reason
                            )
                        )
                    )
                )
            }
            // A cleared delegate reference counts as "not updating" here; the request only fails
            // on it later, when the delegate is fetched for the write.
            if (delegate.get()?.isUpdatingCrosDoubleTapControl() == true) {
                val reason =
                    "An existing crosDoubleTapControl update is in progress, please try again later"

                logger.debug(
                    TAG,
                    "could not update acceptEndCallOrAcceptStream, reason: $reason"
                )
                return@coroutineScope AsyncResult.Failure(
                    SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState(
                            reason
                        )
                    )
                )
            }
            // A request whose state matches the cache's `configState()` succeeds without touching
            // the devices.
            if (crosDoubleTapControls.configState() == state) {
                logger.debug(
                    TAG,
                    "Ignoring acceptEndCallOrAcceptStream $state request, reason: state already $state"
                )
                return@coroutineScope AsyncResult.Success(Unit)
            }
            // The cache is used for the write only when this check passes; otherwise control falls
            // through to the read path below.
            if (crosDoubleTapControls.allAreNotNullDoubleTapActions()) {
                logger.debug(
                    TAG,
                    "Existing doubleTapControls found. Using them to update the state."
                )

                // The callback is registered before the write starts, so a reply that comes back
                // at once is not lost. The write sends every cached device with its own action,
                // and only the accept state is replaced. If the delegate weak reference is
                // cleared, the request fails without writing.
                val monitoringDelegate = delegate.get()
                    ?: return@coroutineScope AsyncResult.Failure(
                        SMError.InternalError(
                            "Failed to update updateAcceptEndCallOrAcceptStreamState, reason: monitoring delegate unavailable"
                        )
                    )
                // The caller stays suspended until the delegate callback calls `resume`; the write
                // result becomes the return value unchanged.
                return@coroutineScope suspendCancellableCoroutine { cont ->
                    val updatedCrosDoubleTapControls = crosDoubleTapControls.mapValues {
                        it.value.copy(
                            acceptEndCallOrAcceptStreamState = state.toAcceptEndCallOrAcceptStreamState()
                        )
                    }.toMutableMap()

                    monitoringDelegate.addUpdateCrosDoubleTapControlCallback { result ->
                        if (result is AsyncResult.Success) {
                            // A failed write leaves the cache untouched, so it keeps describing
                            // what the devices last reported.
                            handler.asyncCond {
                                crosDoubleTapControls.putAll(updatedCrosDoubleTapControls)
                            }
                        }
                        // The `onCancellation` lambda only logs when the caller has already been
                        // cancelled; it does not undo the write or the cache update.
                        cont.resume(result) { error: Throwable ->
                            logger.error(TAG, "updateAcceptEndCallOrAcceptStreamState cancelled: $error")
                        }
                    }

                    // The whole updated map is written, so every cached device gets the new state
                    // in one request.
                    configuring.writeCrosDoubleTapControl(updatedCrosDoubleTapControls)
                }
            }
            // Reached when the cache lacks a double tap action for some device; the read fills the
            // cache before the retry.
            logger.debug(
                TAG,
                "Missing crosDoubleTapControls info. Reading them first to be able to update the states."
            )
            // `async` followed at once by `await` runs the read in sequence within this scope.
            val readResult = async { readCrosDoubleTapControl() }
            return@coroutineScope when (val result = readResult.await()) {
                is AsyncResult.Success -> {
                    logger.debug(
                        TAG,
                        "Finished reading acceptEndCallOrAcceptStream, calling updateAcceptEndCallOrAcceptStreamState again"
                    )
                    // `all` is true on an empty map, so an empty read result also leads to the
                    // retry. The retry runs every check again, including the same-state shortcut,
                    // against the cache the read replaced.
                    if (result.result.all { it.value.doubleTapAction != null && it.value.acceptEndCallOrAcceptStreamState.isValid() }) {
                        return@coroutineScope this@CrosDoubleTapControl.updateAcceptEndCallOrAcceptStreamState(state)
                    }
                    // Reached when some read entry has a null action or an invalid state, so the
                    // write would lack data.
                    val reason = "failed to read controls"
                    logger.error(
                        TAG,
                        "Failed to update updateAcceptEndCallOrAcceptStreamState, reason: $reason"
                    )
                    AsyncResult.Failure(
                        SMError.InternalError(
                            "Failed to update updateAcceptEndCallOrAcceptStreamState, reason: $reason"
                        )
                    )
                }
                is AsyncResult.Failure -> {
                    // Any read error is wrapped as `InternalError`; only its description is kept
                    // from the original error.
                    val reason =
                        "Failure updating acceptEndCallOrAcceptStream, reason: ${result.error.description}"
                    logger.error(TAG, reason)
                    AsyncResult.Failure(
                        SMError.InternalError(
                            reason
                        )
                    )
                }
            }
        }

    /**
     * Update the CROS double tap action for the given device.
     */
    @Throws
    internal suspend fun updateCrosDoubleTapAction(
        device: PairedDevice,
        action: DoubleTapAction?
    ): AsyncResult<Unit, SMError> =
        coroutineScope {
            // Changes one device's action and leaves the others alone; the call order otherwise
            // matches `updateAcceptEndCallOrAcceptStreamState`, except that the device check
            // replaces the binaural check.
            logger.debug(
                TAG,
                "Updating crosDoubleTapAction for ${device.bluetoothName} to $action"
            )

            val serviceCheck = serviceImpl.checkIfServiceCanPerformRequest(
                "updateCrosDoubleTapAction",
                MOFeature.CROS_DOUBLE_TAP_CONTROL
            )

            if (serviceCheck is AsyncResult.Failure) {
                return@coroutineScope serviceCheck
            }
            // The device must be one of the service's current devices; membership uses
            // `PairedDevice` equality.
            if (!serviceImpl.devicesToUse.contains(device)) {
                val reason =
                    "Cannot update crosDoubleTapAction, reason: passed device is not in the list of current devices"
                logger.debug(TAG, reason)
                return@coroutineScope AsyncResult.Failure(
                    SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState(
                            reason
                        )
                    )
                )
            }
            // The same delegate flag guards both update kinds, so an update of either kind blocks
            // the other.
            if (delegate.get()?.isUpdatingCrosDoubleTapControl() == true) {
                val errorDescription =
                    "An existing CROS double tap action update is in progress, please try again later"

                logger.debug(
                    TAG,
                    "could not update crosDoubleTapAction, reason: $errorDescription"
                )
                return@coroutineScope AsyncResult.Failure(
                    SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState(
                            errorDescription
                        )
                    )
                )
            }
            // Only a device with a cache entry can match the requested action here.
            if (crosDoubleTapControls.containsKey(device) && crosDoubleTapControls[device]?.doubleTapAction == action) {
                logger.debug(
                    TAG,
                    "Ignoring request to update crosDoubleTapAction to $action, reason: action already is $action"
                )
                return@coroutineScope AsyncResult.Success(Unit)
            }
            // This check requires a valid cached state, not a non-null action, so a device whose
            // action is null can still be updated from the cache.
            val cachedControl = crosDoubleTapControls[device]
            if (cachedControl != null && cachedControl.acceptEndCallOrAcceptStreamState.isValid()) {
                logger.debug(
                    TAG,
                    "doubleTapControls cache is available, proceeding with updateCrosDoubleTapAction"
                )
                val monitoringDelegate = delegate.get()
                    ?: return@coroutineScope AsyncResult.Failure(
                        SMError.InternalError(
                            "Failed to update crosDoubleTapAction, reason: monitoring delegate unavailable"
                        )
                    )
                return@coroutineScope suspendCancellableCoroutine { cont ->
                    val acceptEndCallOrAcceptStreamState =
                        cachedControl.acceptEndCallOrAcceptStreamState
                    // The new model keeps the cached accept state and changes only the action; a
                    // null `action` is written as given.
                    val control =
                        DoubleTapControlModel(action, acceptEndCallOrAcceptStreamState)
                    monitoringDelegate.addUpdateCrosDoubleTapControlCallback { result ->
                        if (result is AsyncResult.Success) {
                            handler.asyncCond {
                                // Only this device's entry is replaced; the other cache entries
                                // stay as they were.
                                crosDoubleTapControls[device] = control
                            }
                        }
                        cont.resume(result) { error: Throwable ->
                            logger.error(TAG, "updateCrosDoubleTapAction cancelled: $error")
                        }
                    }
                    // A map holding just this device is sent, so other devices are not written.
                    configuring.writeCrosDoubleTapControl(mutableMapOf(device to control))
                }
            }
            logger.debug(
                TAG,
                "crosDoubleTapControls cache is empty, first reading it before updating it"
            )
            // Reached when the device has no cache entry or its cached state is invalid.
            val readResult = async { readCrosDoubleTapControl() }
            return@coroutineScope when (val result = readResult.await()) {
                is AsyncResult.Success -> {
                    logger.debug(
                        TAG,
                        "Finished reading crosDoubleTapControls, calling updateCrosDoubleTapAction again"
                    )
                    // After the read, the check uses the cache filled by the read callback, not
                    // `result.result` directly.
                    val readControl = crosDoubleTapControls[device]
                    if (readControl != null && readControl.acceptEndCallOrAcceptStreamState.isValid()) {
                        // The retry runs every check again, so it can end in the same-action
                        // shortcut if the read showed the action already set.
                        this@CrosDoubleTapControl.updateCrosDoubleTapAction(device, action)
                    } else {
                        logger.error(
                            TAG,
                            "Failed to update crosDoubleTapAction, reason: unable to read required info for the write"
                        )
                        AsyncResult.Failure(
                            SMError.InternalError(
                                "Failed to update crosDoubleTapAction, reason: unable to read required info for the write"
                            )
                        )
                    }
                }
                is AsyncResult.Failure -> {
                    // As with the state update, a read error comes back as `InternalError`
                    // carrying only its description.
                    val reason =
                        "Failure updating crosDoubleTapControl, reason: ${result.error.description}"
                    logger.error(TAG, reason)
                    AsyncResult.Failure(
                        SMError.InternalError(
                            reason
                        )
                    )
                }
            }
        }

    /**
     * Read the CROS double tap controls of the current (possibly binaural) devices.
     */
    @Throws
    internal suspend fun readCrosDoubleTapControl(): AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError> {
        // Runs the service check, registers the read callback on the delegate, then starts the
        // read; the same path serves direct callers and both update methods.
        logger.debug(TAG, "readCrosDoubleTapControl")

        return when (val result =
            serviceImpl.checkIfServiceCanPerformRequest(
                "readCrosDoubleTapControl",
                MOFeature.CROS_DOUBLE_TAP_CONTROL
            )) {
            is AsyncResult.Success -> {
                val monitoringDelegate = delegate.get()
                    ?: return AsyncResult.Failure(
                        SMError.InternalError(
                            "Failed to read crosDoubleTapControl, reason: monitoring delegate unavailable"
                        )
                    )
                // The read result is passed to the caller unchanged, success or failure, after it
                // has been handed to the cache handler.
                return suspendCancellableCoroutine {
                    // The cache is updated before the coroutine resumes, so callers can see the
                    // new values by the time they get the result. If the delegate is gone, the
                    // read fails without starting.
                    monitoringDelegate.addReadCrosDoubleTapControlCallback { result ->
                        handleCrosDoubleTapControlReadResults(result)
                        it.resume(result) { error: Throwable ->
                            logger.error(
                                TAG,
                                "doubleTapControl.readCrosDoubleTapControl cancelled: $error"
                            )
                        }
                    }
                    configuring.readCrosDoubleTapControl()
                }
            }
            is AsyncResult.Failure -> {
                // A new `Failure` is built from the same error so it fits this function's success
                // type.
                AsyncResult.Failure(result.error)
            }
        }
    }

    /**
     * Runs through `handler.asyncCond`. On success the cache is replaced outright, not merged, so
     * a device missing from the read result leaves the cache; on failure the cache keeps its
     * previous contents and only a log entry is written.
     */
    @VisibleForTesting
    private fun handleCrosDoubleTapControlReadResults(result: AsyncResult<Map<PairedDevice, DoubleTapControlModel>, SMError>) {
        handler.asyncCond {
            when (result) {
                is AsyncResult.Success -> {
                    // `toMutableMap` gives the cache its own mutable copy, so later per-entry
                    // updates do not change the map passed in the callback.
                    this@CrosDoubleTapControl.updateCrosDoubleTapControls(result.result.toMutableMap())
                }
                is AsyncResult.Failure -> {
                    logger.error(
                        TAG,
                        "Error reading CrosDoubleTapControl, reason: ${result.error.description}"
                    )
                }
            }
        }
    }

    /**
     *  Update the cached doubleTapControls
     * @param newDoubleTapControls - new doubleTapControls to set
     */
    @VisibleForTesting
    private fun updateCrosDoubleTapControls(newDoubleTapControls: MutableMap<PairedDevice, DoubleTapControlModel>) {
        logger.debug(TAG, "updateCrosDoubleTapControls: $newDoubleTapControls")
        // This swaps the map reference, while `clearAll` empties the current map in place.
        crosDoubleTapControls = newDoubleTapControls
    }

    @VisibleForTesting
    internal fun clearAll() {
        // Only the cache is emptied; callbacks already registered on the delegate are not removed
        // here.
        crosDoubleTapControls.clear()
    }
}

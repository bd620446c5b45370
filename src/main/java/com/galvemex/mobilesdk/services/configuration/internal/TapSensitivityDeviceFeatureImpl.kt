/*
 * Keeps a per-device tap sensitivity map in step with the hearing devices and lets callers change
 * one device's value. Construction subscribes to service state and sets this object as the
 * monitoring delegate's change listener. A RUNNING state or a change notice starts a read through
 * `configuring`; its results come back through a callback parked on the delegate and replace the
 * observable map, while STOPPED empties it. Updates run on the handler and pass a chain of checks
 * before the write is issued, with the caller's callback handed to the delegate to receive the
 * outcome.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.anyDeviceSupportsFeature
import com.galvemex.mobilesdk.common.internal.deviceSupportsFeature
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceFeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.TapSensitivityDeviceFeature
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.monitoring.MOFeature

import java.lang.ref.WeakReference

/**
 * Tap sensitivity feature implementation
 */
internal class TapSensitivityDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl,
) : BaseDeviceFeatureImpl(MOFeature.TAP_SENSITIVITY, serviceImpl, serviceImpl.devicesFeaturesState),
    TapSensitivityDeviceFeature,
    TapSensitivityChangeListener {
    /**
     * Held weakly, so once the delegate is collected every `delegate.get()?.` call below is
     * silently skipped, including the in-progress checks and callback registration.
     */
    private val delegate: WeakReference<MonitoringDelegateImpl> = serviceImpl.monitoringDelegate

    /**
     * Starts empty and is only ever replaced as a whole: by a successful read or by `clearAll`;
     * `update` compares against it to skip writes that change nothing.
     */
    override val states: Observable<Map<PairedDevice, TapSensitivity>> = Observable(emptyMap(), handler, logger)

    /**
     * Kept so `dispose` can unregister the service-state observer.
     */
    private var serviceStatesObserverToken: ObserverToken? = null

    init {
        // Registering in `init` means state changes from the object's first moment trigger reads
        // and clears.
        serviceStatesObserverToken = serviceImpl.serviceState.register(::handleServiceStateEvents)
        delegate.get()?.tapSensitivityChangeListener = this
    }

    override fun dispose() {
        super.dispose()

        // Clearing the token after unregistering makes a repeated `dispose` skip a second
        // unregister.
        serviceStatesObserverToken?.unregister()
        serviceStatesObserverToken = null
    }

    override fun getDeviceFeatureState(
        device: PairedDevice,
        deviceFeatures: Map<PairedDevice, List<MOFeature>>,
    ): DeviceFeatureState {
        // CROS transmitter devices count as supported when any device in the map has
        // CROS_DOUBLE_TAP_CONTROL; other devices need DOUBLE_TAP_CONTROL on themselves; only
        // devices passing this test reach the base class rules.
        if (device.isCrosTxDevice() && !deviceFeatures.anyDeviceSupportsFeature(MOFeature.CROS_DOUBLE_TAP_CONTROL)) {
            return DeviceFeatureState.NOT_SUPPORTED
        } else if (!device.isCrosTxDevice() && !deviceFeatures.deviceSupportsFeature(device, MOFeature.DOUBLE_TAP_CONTROL)) {
            return DeviceFeatureState.NOT_SUPPORTED
        }

        return super.getDeviceFeatureState(device, deviceFeatures)
    }

    override fun onTapSensitivityChanged() {
        // Rereads the whole map instead of applying a change, so the cached values come straight
        // from the device.
        readTapSensitivity()
    }

    override fun update(
        device: PairedDevice,
        sensitivity: TapSensitivity,
        result: (AsyncResult<Unit, SMError>) -> Unit,
    ) {
        // Runs on the caller's thread, so a disposed service throws immediately instead of failing
        // inside the posted block.
        serviceImpl.throwIfDisposed()
        handler.asyncCond {
            if (serviceImpl.checkIfServiceCannotPerformRequest(
                    "updateTapSensitivity: $sensitivity",
                    result,
                    MOFeature.TAP_SENSITIVITY,
                )
            ) {
                return@asyncCond
            }

            // A device with no entry in `featureStates` gives null here and is not rejected by
            // this check.
            if (featureStates.value[device] == DeviceFeatureState.NOT_SUPPORTED) {
                logger.debug(
                    TAG,
                    "Cannot update doubleTapAction, reason: feature is not supported on the selected hearing device.",
                )

                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.Unsupported(
                                "Cannot update doubleTapAction, reason: feature is not supported on the selected hearing device.",
                            ),
                        ),
                    ),
                )
                return@asyncCond
            }

            if (!serviceImpl.devicesToUse.contains(device)) {
                logger.debug(TAG, "Cannot update doubleTapAction, reason: passed device is not in the list of current devices")

                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("Cannot update doubleTapAction, reason: passed device is not in the list of current devices"),
                        ),
                    ),
                )
                return@asyncCond
            }

            // Only one update may be in flight; a second caller gets an InvalidState failure
            // instead of being queued.
            if (delegate.get()?.isUpdatingTapSensitivity() == true) {
                logger.debug(
                    TAG,
                    "could not update tapSensitivity, reason: An existing tap sensitivity update is in progress, please try again later",
                )

                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("An existing tap sensitivity update is in progress, please try again later"),
                        ),
                    ),
                )
                return@asyncCond
            }

            // If the cached value already matches, the caller gets success with no device write; a
            // device absent from the cache never matches, so it proceeds.
            if (states.value[device] == sensitivity) {
                logger.debug(TAG, "Ignoring request to update sensitivity, reason: sensitivity already is $sensitivity")
                result?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }

            // The callback is registered before the write so the write's outcome has somewhere to
            // go; the write map holds just this one device.
            delegate.get()?.addUpdateTapSensitivityCallback(result)
            configuring.writeTapSensitivity(mutableMapOf(device to sensitivity))
        }
    }

    private fun handleServiceStateEvents(serviceState: ServiceState) {
        // STOPPED drops cached values and RUNNING refreshes them.
        when (serviceState) {
            ServiceState.STOPPED -> {
                clearAll()
            }

            ServiceState.RUNNING -> {
                readTapSensitivity()
            }

            else -> {
                // Don't do anything on other lifetime changes.
            }
        }
    }

    private fun clearAll() {
        states.value = emptyMap()
    }

    private fun readTapSensitivity() {
        serviceImpl.throwIfDisposed()
        handler.asyncCond {
            // A null result callback means a refusal here just ends the read quietly.
            if (serviceImpl.checkIfServiceCannotPerformRequest<Unit>(
                    "readTapSensitivity",
                    null,
                    MOFeature.TAP_SENSITIVITY,
                )
            ) {
                return@asyncCond
            }

            // A read already running will refresh `states` when it finishes, so starting another
            // would add nothing.
            if (delegate.get()?.isReadingTapSensitivity() == true) {
                logger.debug(TAG, "Ignoring request to read tapSensitivity, reason: a reading is already in progress")
                return@asyncCond
            }

            delegate.get()?.addReadTapSensitivityCallback(::handleTapSensitivityReadResults)
            configuring.readTapSensitivity()
        }
    }

    private fun handleTapSensitivityReadResults(result: AsyncResult<Map<PairedDevice, TapSensitivity>, SMError>) {
        // Success replaces the whole map with a copy; failure only logs and keeps the previous
        // values. Posting to the handler keeps `states` changed on the same thread as the other
        // handlers.
        handler.asyncCond {
            when (result) {
                is AsyncResult.Success -> states.value = result.result.toMap()
                is AsyncResult.Failure -> logger.error(TAG, "Error reading tapSensitivity, reason: ${result.error.description}")
            }
        }
    }
}

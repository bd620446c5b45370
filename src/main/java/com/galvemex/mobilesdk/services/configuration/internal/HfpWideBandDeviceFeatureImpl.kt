package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidDeviceSetReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceFeatureImpl
import com.galvemex.mobilesdk.services.common.internal.DeviceUtils
import com.galvemex.mobilesdk.services.configuration.HfpWideBandDeviceFeature
import com.galvemex.mobilesdk.services.configuration.HfpWideBandState
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.monitoring.MOFeature

import java.lang.ref.WeakReference

import kotlin.Unit
import com.galvemex.mobilesdk.common.internal.isCrosDevice
import com.galvemex.mobilesdk.services.common.HearingSystemType

/**
 * Implementation of the [HfpWideBandDeviceFeature].
 *
 * @property configuring [Configuring] interface to read or update HFP wide band.
 * @property serviceImpl [ConfigurationServiceImpl] object.
 */
internal class HfpWideBandDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) : BaseDeviceFeatureImpl(MOFeature.HFP_WIDE_BAND, serviceImpl, serviceImpl.devicesFeaturesState),
    HfpWideBandDeviceFeature, HfpWideBandStateChangeListener {

    /**
     * Delegate for receiving HFP wide band state change event from the engine.
     */
    private val delegate: WeakReference<MonitoringDelegateImpl> = serviceImpl.monitoringDelegate

    /**
     * Every device starts as NOT_STARTED; the device set is fixed here and later updates only
     * change values, never keys.
     */
    override val states: Observable<Map<PairedDevice, HfpWideBandState>> =
        Observable(serviceImpl.devicesToUse.associateWith { HfpWideBandState.NOT_STARTED }, handler, logger)

    /**
     * Resulting HFP wide band state notification token.
     */
    private var featureStatesObserverToken: ObserverToken?

    /**
     * Device-related service state notification token.
     */
    private var serviceStatesObserverToken: ObserverToken?

    init {
        // The feature map decides which devices become NOT_AVAILABLE, so it is observed alongside
        // the service state.
        featureStatesObserverToken = serviceImpl.devicesFeaturesState.register(::updateStates)
        serviceStatesObserverToken = serviceImpl.serviceState.register(::handleServiceStateEvents)

        // Registration goes through a weak reference, so when the delegate has already been
        // collected no change events reach this feature.
        delegate.get()?.setHfpWideBandStateChangeListener(this)
    }

    override fun enable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        updateHfpWideBandState(result, ConfigState.ENABLE)
    }

    override fun disable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        updateHfpWideBandState(result, ConfigState.DISABLE)
    }

    override fun onHfpWideBandChanged() {
        readHfpWideBandEnabled()
    }

    override fun dispose() {
        // Dispose does not unhook this object from the delegate; only the two observer tokens are
        // released here.
        super.dispose()

        serviceStatesObserverToken?.unregister()
        serviceStatesObserverToken = null

        featureStatesObserverToken?.unregister()
        featureStatesObserverToken = null
    }

    private fun updateStates(deviceFeatures: Map<PairedDevice, List<MOFeature>>) {
        // Bring the new `deviceFeatures` to the same size as the current states.
        //
        // If the HFP wide band feature is recently added to the device(s), the list of features in
        // the device(s) should be updated and we will read the current state, otherwise the state
        // should be set to [HfpWideBandState.NOT_AVAILABLE].
        //
        // Reading from service should be triggered only once for all devices.
        var shouldUpdateStates = false
        // The result keeps exactly the devices already in the states; devices present only in
        // deviceFeatures are dropped, and a device missing from deviceFeatures counts as lacking
        // the feature.
        val newStates = states.value.map { (device, currentState) ->
            val isMissingFeatureForDevice = deviceFeatures[device]?.contains(MOFeature.HFP_WIDE_BAND) != true
            val newState = if (isMissingFeatureForDevice) {
                HfpWideBandState.NOT_AVAILABLE
            } else {
                // Only a device coming back from NOT_AVAILABLE triggers a read; devices already
                // known keep their state so an unrelated feature change does not cause a re-read.
                if (currentState == HfpWideBandState.NOT_AVAILABLE) {
                    shouldUpdateStates = true
                    HfpWideBandState.NOT_STARTED
                } else {
                    currentState
                }
            }
            device to newState
        }.toMap()
        states.value = newStates
        // One read covers every device, so it runs at most once per update even when several
        // devices regain the feature.
        if (shouldUpdateStates) readHfpWideBandEnabled()
    }

    private fun handleServiceStateEvents(serviceState: ServiceState) {
        when (serviceState) {
            ServiceState.RUNNING -> {
                // [HfpWideBandState.NOT_AVAILABLE] will not be reset here.
                readHfpWideBandEnabled()
            }
            ServiceState.STOPPED -> {
                // Stopping resets known values to NOT_STARTED so stale readings are not shown
                // after a restart.
                clearAll()
            }
            else -> return
        }
    }

    private fun clearAll() {
        // [HfpWideBandState.NOT_AVAILABLE] will not be reset to [HfpWideBandState.NOT_STARTED].
        states.value = states.value.mapValues { (_, currentState) ->
            if (currentState != HfpWideBandState.NOT_AVAILABLE) HfpWideBandState.NOT_STARTED else currentState
        }
    }

    /**
     * Reads the HFP wide band state.
     */
    private fun readHfpWideBandEnabled() {
        // Throws on the calling thread before any async work, so calling after dispose fails
        // immediately.
        serviceImpl.throwIfDisposed("Exception while readHfpWideBandEnabled(), reason: service is disposed")

        handler.asyncCond {
            if (serviceImpl.checkIfServiceCannotPerformRequest<Unit>(
                    "readHfpWideBandEnabled",
                    null,
                    MOFeature.HFP_WIDE_BAND
                )
            ) return@asyncCond

            // If previous request for read in progress then consider present one as redundant/duplicates
            if (delegate.get()?.isReadingHfpWideBand() == true) {
                logger.debug(
                    TAG,
                    "Ignoring request to read HFP wide band, reason: a reading is already in progress"
                )
                return@asyncCond
            }

            // Only NOT_STARTED moves to READING; NOT_AVAILABLE and already known states stay as
            // they are while the read runs.
            states.value = states.value.mapValues { (_, currentState) ->
                if (currentState == HfpWideBandState.NOT_STARTED) {
                    HfpWideBandState.READING
                } else {
                    currentState
                }
            }

            // Initiate the service to read and wait for the callback result.
            delegate.get()?.addReadHfpWideBandEnableStateCallback(::handleHfpWideBandEnabledReadResults)
            // The callback is registered before the read starts so a quick reply cannot arrive
            // before anyone is listening for it.
            configuring.readHfpSupportWideBandSpeech()
        }
    }

    /**
     * Updates HFP wide band state.
     *
     * @param result Completion callback with result of the operation.
     * @param newState New [ConfigState] of the feature.
     */
    private fun updateHfpWideBandState(result: ((AsyncResult<Unit, SMError>) -> Unit)?, newState: ConfigState) {
        serviceImpl.throwIfDisposed("Exception while updateHfpWideBandState(), reason: service disposed")

        handler.asyncCond {
            if (serviceImpl.checkIfServiceCannotPerformRequest(
                    "updateHfpWideBandState: $newState",
                    result,
                    MOFeature.HFP_WIDE_BAND
                )
            ) return@asyncCond

            // Can not change Hfp Wide Band if one of the devices from the list belongs to a binaural group.
            if (!DeviceUtils.validateBinauralDevices(serviceImpl.devicesToUse)) {
                val invalidDeviceSetError = SMError.InvalidArgument(
                    InvalidArgumentReason.InvalidDeviceSet(
                        InvalidDeviceSetReason.MissingBinauralGroupDevice(
                            "One or more devices belong to a binaural group. Select both devices to be able to change HfpWideBand"
                        )
                    )
                )
                logger.debug(
                    TAG,
                    "could not $newState HFP wide band, reason: One or more devices belong to a binaural group. Select both devices to be able to change HfpWideBand"
                )
                result?.invoke(
                    AsyncResult.Failure(invalidDeviceSetError)
                )
                return@asyncCond
            }

            // If previous request for update in progress then consider present update request as redundant/duplicate.
            if (delegate.get()?.isWritingHfpWideBand() == true) {
                val invalidState = SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(
                        "An existing HFP wide band state update is in progress, please try again later"
                    )
                )
                logger.debug(
                    TAG,
                    "could not $newState HFP wide band, reason: An existing HFP wide band state update is in progress, please try again later"
                )
                result?.invoke(AsyncResult.Failure(invalidState))
                return@asyncCond
            }

            // Succeeds without writing only when every device already holds the target; a single
            // READING or MISMATCH device makes the write go ahead.
            if (isSameAsCurrentState(newState)) {
                logger.debug(TAG, "Ignoring request to update HFP wide band to $newState, reason: state already is $newState")
                result?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }

            // Initiate the service to write and wait for the callback result.
            delegate.get()?.addToggleHfpWideBandEnableStateCallback(result)
            // Completion is reported through the callback registered with the delegate, not from
            // this method.
            configuring.writeHfpSupportWideBandSpeech(enabled = newState == ConfigState.ENABLE)
        }
    }

    /**
     * Utility function to verify if current state is same as new state
     *
     * @param configState New [ConfigState] to update to.
     */
    private fun isSameAsCurrentState(configState: ConfigState): Boolean = states.value.all {
        it.value == if (configState == ConfigState.ENABLE) HfpWideBandState.ENABLED else HfpWideBandState.DISABLED
    }

    /**
     * Callback for reading HFP wide band enabled state
     * @param result The result of the operation
     */
    private fun handleHfpWideBandEnabledReadResults(result: AsyncResult<Map<PairedDevice, HfpWideBandState>, SMError>) {
        handler.asyncCond {
            when (result) {
                is AsyncResult.Success -> {
                    states.value = states.value.mapValues { (device, currentState) ->
                        // Update HFP wide band state to the result.
                        val hfpWideBandState = result.result[device]
                        // Devices absent from the read result keep their previous state rather
                        // than being reset.
                        hfpWideBandState ?: currentState
                    }
                }
                is AsyncResult.Failure -> {
                    // On failure the states are left as they were, so devices can stay in READING
                    // until a later read succeeds.
                    logger.error(
                        TAG,
                        "Error reading HFP wide band enabled state, reason: ${result.error.description}"
                    )
                }
            }
        }
    }
}

/**
 * This extension function updates the [HfpWideBandState] as [HfpWideBandState.MISMATCH] for all the
 * devices whose state is different from the other device in the group.
 */
fun MutableMap<PairedDevice, HfpWideBandState>.findMismatchesAndUpdateStates() {
    for ((device: PairedDevice, state) in this) {
        // CROS devices, non-binaural devices and NOT_AVAILABLE states are skipped, so only
        // binaural partners with a real value are compared.
        if (!device.isCrosDevice()
            && device.hearingSystemType == HearingSystemType.BINAURAL && state != HfpWideBandState.NOT_AVAILABLE
        ) {
            val deviceStatesInCurrentGroup = this.filterKeys { it.binauralGroupId == device.binauralGroupId }
            // A lone device in its group is never marked; for example ENABLED with DISABLED gives
            // two distinct values, so both become MISMATCH.
            if (deviceStatesInCurrentGroup.size >= 2 && deviceStatesInCurrentGroup.values.toMutableSet().size > 1) {
                for ((deviceToUpdate: PairedDevice, _) in deviceStatesInCurrentGroup) {
                    // Writing to the map while iterating it only replaces the values of existing
                    // keys, and later groups are compared using the MISMATCH values already
                    // written.
                    this[deviceToUpdate] = HfpWideBandState.MISMATCH
                }
            }
        }
    }
}

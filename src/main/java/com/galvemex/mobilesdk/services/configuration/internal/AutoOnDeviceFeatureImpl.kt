/*
 * Tracks the AutoOn state of each paired device and turns enable/disable requests into writes
 * through Configuring. Feature-support updates from devicesFeaturesState mark devices
 * NOT_AVAILABLE or bring them back to NOT_STARTED. Service RUNNING events trigger a read, and
 * STOPPED events reset the states. Reads and writes run through handler.asyncCond and are gated by
 * service checks and by the monitoring delegate's in-progress flags. Their results come back
 * through callbacks registered on that delegate. The two observer registrations made at
 * construction stay active until dispose unregisters them.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import androidx.annotation.VisibleForTesting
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
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceServiceImpl
import com.galvemex.mobilesdk.services.common.internal.DeviceUtils
import com.galvemex.mobilesdk.services.configuration.AutoOnDeviceFeature
import com.galvemex.mobilesdk.services.configuration.AutoOnState
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.monitoring.MOFeature
import java.lang.ref.WeakReference

/**
 * Contains methods to enable/disable AutoOn and an observable that represents the state of autoOn for all devices.
 * State changes according to the @[AutoOnDeviceFeature] definitions.
 */
internal class AutoOnDeviceFeatureImpl(
    private val configuring: Configuring,
    private val serviceImpl: ConfigurationServiceImpl
) : BaseDeviceFeatureImpl(
    MOFeature.AUTO_ON,
    serviceImpl as BaseDeviceServiceImpl,
    serviceImpl.devicesFeaturesState
), AutoOnDeviceFeature, AutoOnStateChangeListener {

    /**
     * Every use goes through get()?., so once the delegate is cleared, the in-progress checks and
     * callback registration are silently skipped while Configuring calls still run.
     */
    private val delegate: WeakReference<MonitoringDelegateImpl> = serviceImpl.monitoringDelegate

    /**
     * Keys come from the devices known at construction. Only handleAutoOnEnabledReadResults can
     * add keys, because the other updates map over the existing entries.
     */
    override val states = Observable(
        serviceImpl.devices.value.associateWith { AutoOnState.NOT_STARTED },
        handler,
        logger
    )

    /**
     * These tokens are kept only so dispose can unregister the observers, and they are nulled
     * afterwards so a second dispose does nothing.
     */
    private var featureStatesObserverToken: ObserverToken? = null
    private var serviceStatesObserverToken: ObserverToken? = null

    init {
        featureStatesObserverToken = serviceImpl.devicesFeaturesState.register(::updateStates)
        serviceStatesObserverToken = serviceImpl.serviceState.register(::handleServiceStateEvents)
        // Changes the delegate reports come back through onAutoOnChanged, which triggers a fresh
        // read.
        delegate.get()?.setAutoOnStateChangeListener(this)
    }

    override fun enable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        updateAutoOnState(result, ConfigState.ENABLE)
    }

    override fun disable(result: (AsyncResult<Unit, SMError>) -> Unit) {
        updateAutoOnState(result, ConfigState.DISABLE)
    }

    override fun onAutoOnChanged() {
        readAutoOnEnabled()
    }

    /**
     * The base class is disposed before this class's own observers are unregistered.
     */
    override fun dispose() {
        super.dispose()
        serviceStatesObserverToken?.unregister()
        serviceStatesObserverToken = null

        featureStatesObserverToken?.unregister()
        featureStatesObserverToken = null
    }

    @VisibleForTesting
    internal fun updateStates(deviceFeatures: Map<PairedDevice, List<MOFeature>>) {
        var statesChanged = false
        states.value = states.value.map { (device, autoOnState) ->
            val newState = if (deviceFeatures[device]?.contains(MOFeature.AUTO_ON) == true) {
                if (autoOnState == AutoOnState.NOT_AVAILABLE) {
                    statesChanged = true
                    AutoOnState.NOT_STARTED
                } else {
                    autoOnState
                }
            } else {
                AutoOnState.NOT_AVAILABLE
            }

            Pair(device, newState)
        }.toMap()

        // The read runs after the new map is assigned, so its NOT_STARTED to READING step sees the
        // revived devices.
        if (statesChanged) readAutoOnEnabled()
    }

    @VisibleForTesting
    internal fun handleServiceStateEvents(serviceState: ServiceState) {
        when (serviceState) {
            ServiceState.RUNNING -> readAutoOnEnabled()
            ServiceState.STOPPED -> clearAll()
            else -> { // do nothing
            }
        }
    }

    private fun readAutoOnEnabled() {
        // This check runs on the caller's thread before anything is queued, so a disposed service
        // fails immediately rather than on the handler.
        serviceImpl.throwIfDisposed()

        handler.asyncCond {
            if (serviceImpl.checkIfServiceCannotPerformRequest<Unit>(
                    "readAutoOnEnabled",
                    null,
                    MOFeature.AUTO_ON
                )
            ) {
                return@asyncCond
            }

            // Skipping while a read is pending keeps the states unchanged and prevents a second
            // result callback from being registered.
            if (delegate.get()?.isReadingAutoOn() == true) {
                logger.debug(
                    TAG,
                    "Ignoring request to read AutoOn, reason: a reading is already in progress"
                )
                return@asyncCond
            }

            // Only NOT_STARTED entries move to READING, while NOT_AVAILABLE, ENABLED and DISABLED
            // keep their values.
            states.value = states.value.map {
                it.key to if (it.value == AutoOnState.NOT_STARTED) AutoOnState.READING else it.value
            }.toMap()

            // The callback is registered before the read is issued so the result has a receiver.
            delegate.get()
                ?.addReadAutoOnEnableStateCallback(::handleAutoOnEnabledReadResults)

            configuring.readAutoOnState()
        }
    }

    private fun clearAll() {
        // NOT_AVAILABLE is kept so unsupported devices stay marked, and every other state returns
        // to NOT_STARTED until the next read.
        states.value = states.value.mapValues {
            when (it.value) {
                AutoOnState.NOT_AVAILABLE -> it.value
                else -> AutoOnState.NOT_STARTED
            }
        }
    }

    /**
     * Checks run in order: service availability, binaural completeness of devicesToUse, a write
     * already in progress, then target already reached. The first failing check reports through
     * result, or reports nothing when result is null, and stops.
     */
    private fun updateAutoOnState(
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
        newState: ConfigState
    ) {
        serviceImpl.throwIfDisposed()

        handler.asyncCond {
            if (serviceImpl.checkIfServiceCannotPerformRequest(
                    "updateAutoOnState: $newState",
                    result,
                    MOFeature.AUTO_ON
                )
            ) {
                return@asyncCond
            }
            if (!DeviceUtils.validateBinauralDevices(serviceImpl.devicesToUse)) {
                logger.debug(
                    TAG,
                    "could not $newState autoOn, reason: One or more devices belong to a binaural group. Select both devices to be able to change autoOn"
                )
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidArgument(
                            InvalidArgumentReason.InvalidDeviceSet(
                                InvalidDeviceSetReason.MissingBinauralGroupDevice(
                                    "One or more devices belong to a binaural group. Select both devices to be able to change autoOn"
                                )
                            )
                        )
                    )
                )

                return@asyncCond
            }

            if (delegate.get()?.isWritingAutoOn() == true) {
                logger.debug(
                    TAG,
                    "could not $newState autoOn, reason: An existing AutoOn state update is in progress, please try again later"
                )
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("An existing AutoOn state update is in progress, please try again later")
                        )
                    )
                )

                return@asyncCond
            }

            // A matching state counts as success without any write being sent.
            if (isSameAsCurrentState(newState)) {
                logger.debug(
                    TAG,
                    "Ignoring request to update AutoOn to $newState, reason: state already is $newState"
                )
                result?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }
            // The caller's result is handed to the delegate, and this class does not change states
            // for the write itself.
            delegate.get()?.addToggleAutoOnEnableStateCallback(result)
            configuring.writeAutoOnState(newState == ConfigState.ENABLE)
        }
    }

    private fun isSameAsCurrentState(configState: ConfigState) =
        states.value.values.all { it == if (configState == ConfigState.ENABLE) AutoOnState.ENABLED else AutoOnState.DISABLED }

    @VisibleForTesting
    internal fun handleAutoOnEnabledReadResults(result: AsyncResult<Map<PairedDevice, AutoOnState>, SMError>) {
        handler.asyncCond {
            when (result) {
                is AsyncResult.Success -> {
                    states.value =
                        states.value.toMutableMap().apply {
                            result.result.forEach { entry ->
                                put(entry.key, entry.value)
                            }
                        }
                }
                is AsyncResult.Failure -> {
                    logger.error(
                        TAG,
                        "Error reading autoOnEnabledState, reason: ${result.error.description}"
                    )
                }
            }
        }
    }
}

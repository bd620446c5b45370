/*
 * Runs a configuration service over a set of paired devices on top of a connection service and a
 * native monitoring configuration service. `start` runs the start validators and starts the
 * connection service, then moves to STARTING and listens for connection changes. Those changes
 * update per-device states and move the service to RUNNING, or finish a pending stop. Once the
 * monitoring delegate has finished adding devices, the available features are read into
 * `devicesFeaturesState`, which the two request checks consult before a feature call proceeds.
 * Feature objects are built lazily, from `configuring` or the native service, and `dispose` tears
 * them down before cancelling the coroutine scope.
 */
package com.galvemex.mobilesdk.services.configuration.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason as Reason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMError.InternalError
import com.galvemex.mobilesdk.common.SMError.InvalidRequest
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.isBlockedForCros
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.common.internal.toLeftAndRightPair
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.CrosIdentification
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceServiceImpl
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.NativeMonitoringDeviceWithLegacyMc
import com.galvemex.mobilesdk.services.common.internal.compmonitoring.toMonitoringDeviceState
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState
import com.galvemex.mobilesdk.services.common.internal.connection.ServiceConnectionState
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.DevicesAddedStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.StartServiceValidator
import com.galvemex.mobilesdk.services.configuration.ConfigurationService
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.internal.AcceptEndCallOrAcceptStreamFeatureImpl
import com.galvemex.mobilesdk.services.configuration.autoon.internal.AutoOnFeatureImpl
import com.galvemex.mobilesdk.services.configuration.countrycode.internal.CountryCodeFeatureImpl
import com.galvemex.mobilesdk.services.configuration.doubletapcontrol.internal.DoubleTapActionFeatureImpl
import com.galvemex.mobilesdk.services.configuration.hfpwideband.internal.HfpWideBandFeatureImpl
import com.galvemex.mobilesdk.services.configuration.ibeacon.internal.IBeaconFeatureImpl
import com.galvemex.mobilesdk.services.configuration.rendezvousid.internal.RendezvousIdFeatureImpl
import com.galvemex.mobilesdk.services.configuration.tabsensitivity.internal.TapSensitivityFeatureImpl
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringDelegateImpl
import com.galvemex.monitoring.MODeviceFeature
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MOFeature
import com.galvemex.nativemonitoring.device.MonitoringDevice

import java.lang.ref.WeakReference

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

/**
 * Configuration service bound to a fixed device set; `monitoringDelegate` is held weakly, so every
 * use goes through `get()` and copes with null.
 */
internal class ConfigurationServiceImpl(devicesToUse: Set<PairedDevice>,
                                        requiredInterface: RequiredInterface,
                                        dispatcher : CoroutineDispatcher,
                                        private val monitoringConfigurationService: com.galvemex.nativemonitoring.services.configuration.ConfigurationService,
                                        internal val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
                                        connectionService: ConnectionService,
                                        private val configuring: Configuring) :
        BaseDeviceServiceImpl(devicesToUse, requiredInterface.logger, requiredInterface.handler, connectionService), ConfigurationService, CoroutineScope {
    /**
     * Its own `Job` scopes coroutines to this service, so `cancelChildren` in `stop` and `cancel`
     * in `dispose` affect only work launched from here.
     */
    override val coroutineContext: CoroutineContext = dispatcher + Job()
    /**
     * Set to true in `handleAddDeviceResults` when adding devices fails, and shared with the
     * devices-added start validator.
     */
    private val hadErrorAddingDevice = Observable(false, handler, logger)
    private val devicesAddedStartServiceValidator: DevicesAddedStartServiceValidator by lazy { DevicesAddedStartServiceValidator(hadErrorAddingDevice, logger) }
    /**
     * Validators are listed with the devices-added check first, then the service-state check
     * inherited from the base class.
     */
    override val startServiceValidators: List<StartServiceValidator> = listOf(devicesAddedStartServiceValidator, serviceStateStartServiceValidator)
    /**
     * Starts with every device mapped to an empty list, so until `handleReadFeatureStatesResults`
     * fills it, any feature request is reported as unsupported; for example, with devices L and R
     * both mapped to [], every feature is rejected.
     */
    internal val devicesFeaturesState: Observable<Map<PairedDevice, List<MOFeature>>> =
            Observable(devicesToUse.associateWithTo(mutableMapOf()) { mutableListOf() }, handler, logger)
    /**
     * Cleared when a pending stop completes in `handleServiceConnectionStateDisconnected`.
     */
    private var doubleTapControls: MutableMap<PairedDevice, DoubleTapControlModel> = mutableMapOf()
    /**
     * Every device mapped to STOPPED; assigned back to `deviceStates` when a stop completes.
     */
    private val defaultDeviceStates = createDefaultDeviceStateMap(devicesToUse)

    /**
     * One coordinator is shared by the legacy accept-end-call and double-tap-action features.
     */
    private val doubleTapCoordinator = DoubleTapCoordinator(this.configuring, this, dispatcher)

    /**
     * Kept as a separate `Lazy` so `dispose` can ask `isInitialized()` before touching it.
     */
    @Suppress("DEPRECATION")
    @Deprecated("This property is deprecated and it will be removed in the next major release.", replaceWith = ReplaceWith("autoOnFeature"))
    private val autoOnLazy = lazy { AutoOnDeviceFeatureImpl(this.configuring, this) }
    override val autoOn: AutoOnDeviceFeatureImpl by autoOnLazy
    /**
     * Replacement feature built from the native service's auto-on part and the same device set, on
     * this service's dispatcher and handler.
     */
    override val autoOnFeature: AutoOnFeatureImpl by lazy {
        AutoOnFeatureImpl(monitoringConfigurationService.autoOn, devicesToUse, dispatcher, handler, logger)
    }

    @Suppress("DEPRECATION")
    @Deprecated("This property is deprecated and it will be removed in the next major release.", replaceWith = ReplaceWith("acceptEndCallOrAcceptStreamFeature"))
    override val acceptEndCallOrAcceptStream: AcceptEndCallOrAcceptStreamDeviceFeatureImpl by lazy { AcceptEndCallOrAcceptStreamDeviceFeatureImpl(doubleTapCoordinator) }
    override val acceptEndCallOrAcceptStreamFeature: AcceptEndCallOrAcceptStreamFeatureImpl by lazy {
        AcceptEndCallOrAcceptStreamFeatureImpl(monitoringConfigurationService.acceptEndCallOrAcceptStream, devicesToUse, dispatcher, handler, logger)
    }

    @Suppress("DEPRECATION")
    @Deprecated("This property is deprecated and it will be removed in the next major release.", replaceWith = ReplaceWith("countryCodeFeature"))
    override val countryCode: CountryCodeDeviceFeatureImpl by lazy { CountryCodeDeviceFeatureImpl(this.configuring, this) }
    override val countryCodeFeature: CountryCodeFeatureImpl by lazy {
        CountryCodeFeatureImpl(monitoringConfigurationService.countryCode, devicesToUse, dispatcher, handler, logger)
    }

    @Suppress("DEPRECATION")
    @Deprecated("This property is deprecated and it will be removed in the next major release.", replaceWith = ReplaceWith("doubleTapActionFeature"))
    override val doubleTapAction: DoubleTapActionDeviceFeatureImpl by lazy { DoubleTapActionDeviceFeatureImpl(doubleTapCoordinator) }
    override val doubleTapActionFeature: DoubleTapActionFeatureImpl by lazy {
        DoubleTapActionFeatureImpl(monitoringConfigurationService.doubleTapAction, devicesToUse, dispatcher, handler, logger)
    }

    /**
     * Has no replacement feature, and `dispose` always disposes it, creating it first if it was
     * never used.
     */
    override val bootTimestamp: BootTimestampDeviceFeatureImpl by lazy { BootTimestampDeviceFeatureImpl(this.configuring, this) }

    @Suppress("DEPRECATION")
    @Deprecated("This property is deprecated and it will be removed in the next major release.", replaceWith = ReplaceWith("iBeaconFeature"))
    override val iBeacon: IBeaconDeviceFeatureImpl by lazy { IBeaconDeviceFeatureImpl(this.configuring, this) }
    override val iBeaconFeature: IBeaconFeatureImpl by lazy {
        IBeaconFeatureImpl(monitoringConfigurationService.iBeacon, devicesToUse, dispatcher, handler, logger)
    }

    /**
     * Same pattern as `autoOnLazy`: the separate `Lazy` lets `dispose` skip it when it was never
     * created.
     */
    @Suppress("DEPRECATION")
    @Deprecated("This property is deprecated and it will be removed in the next major release.", replaceWith = ReplaceWith("hfpWideBandFeature"))
    private val hfpWideBandLazy = lazy { HfpWideBandDeviceFeatureImpl(configuring, this) }
    override val hfpWideBand: HfpWideBandDeviceFeatureImpl by hfpWideBandLazy
    override val hfpWideBandFeature: HfpWideBandFeatureImpl by lazy {
        HfpWideBandFeatureImpl(monitoringConfigurationService.hfpWideBand, devicesToUse, dispatcher, handler, logger)
    }

    @Suppress("DEPRECATION")
    @Deprecated("This property is deprecated and it will be removed in the next major release.", replaceWith = ReplaceWith("tapSensitivityFeature"))
    override val tapSensitivity: TapSensitivityDeviceFeatureImpl = TapSensitivityDeviceFeatureImpl(this.configuring, this)
    override val tapSensitivityFeature: TapSensitivityFeatureImpl by lazy {
        TapSensitivityFeatureImpl(monitoringConfigurationService.tapSensitivity, devicesToUse, dispatcher, handler, logger)
    }

    @Suppress("DEPRECATION")
    @Deprecated("This property is deprecated and it will be removed in the next major release.", replaceWith = ReplaceWith("rendezvousIdFeature"))
    override val rendezvousId: RendezvousIdDeviceFeatureImpl by lazy { RendezvousIdDeviceFeatureImpl(this.configuring, this) }
    override val rendezvousIdFeature: RendezvousIdFeatureImpl by lazy {
        RendezvousIdFeatureImpl(monitoringConfigurationService.rendezvousId, devicesToUse, dispatcher, handler, logger)
    }

    /**
     * Registers for add-device results, then hands the devices to `configuring` as a left/right
     * pair; if the delegate is already gone, no callback is registered.
     */
    init {
        monitoringDelegate.get()?.addAddDeviceResultCallback { handleAddDeviceResults(it) }
        this.configuring.storeDevicesForConfiguring(devicesToUse.toLeftAndRightPair())
    }

    /**
     * `checkAndStartService` runs the validators; only if they and the connection start succeed
     * does the state become STARTING and connection events get observed. RUNNING is set later, on
     * the first Connected event.
     */
    override fun start(result: ((AsyncResult<Unit, SMError>) -> Unit)?,
                       error: ((SMError) -> Unit)?) {
        logger.debug(TAG, "Received request to start ConfigurationService")
        errorCallback = error
        checkAndStartService(result) {
            startConnectionService(result) {
                setServiceState(ServiceState.STARTING)
                registerConnectionServiceEvents()
            }
        }
    }

    /**
     * `throwIfDisposed` rejects a disposed service synchronously; the check is repeated on the
     * handler because `dispose` can run before the queued block does.
     */
    override fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Received request to stop ConfigurationService")
        throwIfDisposed()
        handler.asyncCond {
            if (checkAndLogIfDisposed("Cannot stop the ConfigurationService, reason: service is disposed")) {
                result?.invoke(AsyncResult.Failure(InvalidRequest(Reason.InvalidState("Cannot stop the ConfigurationService, reason: service is disposed"))))
                return@asyncCond
            }
            // Only STARTING or RUNNING can be stopped; STOPPING or STOPPED get an InvalidState
            // failure.
            if (serviceState.value != ServiceState.STARTING && serviceState.value != ServiceState.RUNNING) {
                logger.debug(TAG, "Cannot stop ConfigurationService, reason: service already stopping/stopped")
                result?.invoke(AsyncResult.Failure(InvalidRequest(Reason.InvalidState("Cannot stop ConfigurationService, reason: service already stopping/stopped"))))
                return@asyncCond
            }
            // Already disconnected means no Disconnected event will arrive to finish the stop, so
            // it is completed here at once.
            if (this.connectionService.state.value.isDisconnected) {
                logger.debug(TAG, "ConnectionService is disconnected. Stop it anyway to release connections.")
                this.connectionService.stop()
                coroutineContext.cancelChildren()
                setServiceState(ServiceState.STOPPED)
                result?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }
            logger.debug(TAG, "Stopping ConfigurationService")
            // The callback is held until `handleServiceConnectionStateDisconnected` sees the
            // Disconnected event while STOPPING.
            stopResultCallback = result
            setServiceState(ServiceState.STOPPING)
            this.connectionService.stop()
        }
    }

    /**
     * Runs synchronously on the handler, and a second call only logs.
     */
    override fun dispose() {
        handler.syncCond {
            if (disposed) {
                logger.debug(TAG, "Ignoring request to dispose the service, reason: already disposed")
            } else {
                logger.debug(TAG, "Disposing the service")
                super.dispose()
                // Only made ones: making these reads the devices, which the disposed service refuses.
                if (autoOnLazy.isInitialized()) @Suppress("DEPRECATION") autoOn.dispose()
                @Suppress("DEPRECATION") doubleTapCoordinator.dispose()
                @Suppress("DEPRECATION") bootTimestamp.dispose()
                if (hfpWideBandLazy.isInitialized()) @Suppress("DEPRECATION") hfpWideBand.dispose()
                // Clears the delegate's state once the legacy features are torn down.
                monitoringDelegate.get()?.clearAll()

                // Reading these lazies creates any not yet made, which needs only the native
                // service and the device set, and then disposes them.
                @Suppress("DEPRECATION") autoOnFeature.dispose()
                @Suppress("DEPRECATION") doubleTapActionFeature.dispose()
                @Suppress("DEPRECATION") countryCodeFeature.dispose()
                @Suppress("DEPRECATION") iBeaconFeature.dispose()
                @Suppress("DEPRECATION") rendezvousIdFeature.dispose()
                @Suppress("DEPRECATION") acceptEndCallOrAcceptStreamFeature.dispose()
                @Suppress("DEPRECATION") tapSensitivityFeature.dispose()
                @Suppress("DEPRECATION") hfpWideBandFeature.dispose()
                // Cancels the scope's Job last, after every feature has been disposed.
                cancel()
            }
        }
    }

    private fun createDefaultDeviceStateMap(devices: Set<PairedDevice>): Map<PairedDevice, DeviceState> {
        val stateMap = mutableMapOf<PairedDevice, DeviceState>()
        for (device in devices) {
            stateMap[device] = DeviceState.STOPPED
        }
        return stateMap
    }

    /**
     * Whatever the outcome, the feature read starts only when the delegate reports it is no longer
     * adding devices; if the delegate is null, `null == false` is false and nothing is read.
     */
    private fun handleAddDeviceResults(results: AsyncResult<Map<PairedDevice, MODeviceResult>, SMError>) {
        when (results) {
            is AsyncResult.Success -> {
                logger.debug(TAG, "Devices added successfully to configuration, serialNumbers: ${results.result.keys}")
            }
            is AsyncResult.Failure -> {
                // A partial failure is enough to mark the whole add as failed.
                hadErrorAddingDevice.value = true
                logger.debug(TAG, "Failed to add one or more devices to configuration")
            }
        }
        if (monitoringDelegate.get()?.isAddingDevice() == false) {
            readDevicesFeatures()
        }
    }

    /**
     * Called from `start` once the state is STARTING.
     */
    internal fun registerConnectionServiceEvents() {
        observeConnectionServiceEvents {
            handleConnectionServiceStateChange(it)
        }
    }

    /**
     * Checked once before posting and again on the handler, since the service may be disposed in
     * between.
     */
    private fun handleConnectionServiceStateChange(state: ServiceConnectionState) {
        if (disposed) {
            logger.info(TAG, "Service is disposed, ignoring ServiceConnectionState change")
            return
        }
        handler.asyncCond {
            if (checkAndLogIfDisposed()) return@asyncCond
            // Per-device states are updated before the service state changes.
            updateDeviceStatesAndNotify(state.connectionsStates)
            when (state) {
                is ServiceConnectionState.Connected -> handleServiceConnectionStateConnected()
                is ServiceConnectionState.Disconnected -> handleServiceConnectionStateDisconnected()
            }
        }
    }

    /**
     * Only devices already in `deviceStates` are updated; devices missing from the new map keep
     * their old state, and extra devices are ignored. Observers are notified once, after the loop,
     * even if nothing changed. For example, {L: Connected, R: Disconnected} yields L RUNNING and R
     * STOPPED.
     */
    private fun updateDeviceStatesAndNotify(newDeviceStateMap: Map<PairedDevice, DeviceConnectionState>) {
        deviceStates.value.forEach {
            if (newDeviceStateMap.containsKey(it.key)) {
                newDeviceStateMap[it.key]?.let { state ->
                    val mappedToDeviceState: DeviceState = when (state) {
                        DeviceConnectionState.Connected -> DeviceState.RUNNING
                        DeviceConnectionState.Connecting -> DeviceState.STARTING
                        DeviceConnectionState.Disconnecting -> DeviceState.STOPPING
                        is DeviceConnectionState.Disconnected -> DeviceState.STOPPED
                    }
                    // The legacy device is updated before the state map is written.
                    setConnectionStateForLegacyMobileCoreDevices(it.key.serialNumber, mappedToDeviceState)
                    (deviceStates.value as MutableMap)[it.key] = mappedToDeviceState
                }
            }
        }
        deviceStates.notifyObservers()
    }

    // Mirrors the device state into the connection state of a matching legacy MobileCore device, if any
    private fun setConnectionStateForLegacyMobileCoreDevices(serialNumber: String, deviceState: DeviceState) {
        // Takes the first native device whose descriptor serial number matches; if no device
        // matches, or it is not a legacy-backed one, nothing is set.
        val monitoringDevice = monitoringConfigurationService.monitoringDevices.find { device: MonitoringDevice -> device.descriptor.serialNumber == serialNumber }
        (monitoringDevice as? NativeMonitoringDeviceWithLegacyMc)?.connectionState?.value = deviceState.toMonitoringDeviceState()
    }

    /**
     * Connected only promotes STARTING; in RUNNING or STOPPING the state is left alone.
     */
    private fun handleServiceConnectionStateConnected() {
        if (serviceState.value == ServiceState.STARTING) {
            setServiceState(ServiceState.RUNNING)
        }
    }

    /**
     * Acts only while STOPPING; a Disconnected event while RUNNING changes the device states but
     * leaves the service RUNNING.
     */
    private fun handleServiceConnectionStateDisconnected() {
        if (serviceState.value == ServiceState.STOPPING) {
            logger.debug(TAG, "Connection service disconnected, setting service state to STOPPED and cleaning up")
            unregisterConnectionServiceEvents()
            setServiceState(ServiceState.STOPPED)
            // The stop callback fires once and is then dropped, so a later Disconnected event
            // cannot call it again.
            stopResultCallback?.invoke(AsyncResult.Success(Unit))
            stopResultCallback = null
            deviceStates.value = defaultDeviceStates as MutableMap<PairedDevice, DeviceState>
            doubleTapControls.clear()
        }
    }

    /**
     * Every service-state change in this class goes through here, so each one is logged.
     */
    internal fun setServiceState(state: ServiceState) {
        serviceState.value = state
        logger.debug(TAG, "ServiceState updated to ${serviceState.value}")
    }

    /**
     * The result callback is registered before the read is requested, so it is in place when
     * results come back; the block is skipped if the service is disposed.
     */
    private fun readDevicesFeatures() {
        asyncCondCheckDisposed {
            monitoringDelegate.get()?.addReadFeatureStatesResultCallback { handleReadFeatureStatesResults(it) }
            configuring.readAvailableFeatures()
        }
    }

    /**
     * Rebuilds the map from the current `devices`, giving any device without an entry an empty
     * list. For example, devices L and R with a result holding only L: [A, B] give L: [A, B], R:
     * []. A failure only logs and keeps the previous map.
     */
    internal fun handleReadFeatureStatesResults(results: AsyncResult<Map<PairedDevice, MODeviceFeature>, SMError>) {
        handler.asyncCond {
            if (checkAndLogIfDisposed()) return@asyncCond
            if (results is AsyncResult.Success) {
                logger.debug(TAG, "Successfully received the list of available features: ${results.result}")
                val newDevicesFeatureState = devices.value.associateWithTo(mutableMapOf()) {
                    results.result[it]?.availableFeatures?.toMutableList() ?: mutableListOf()
                }
                devicesFeaturesState.value = newDevicesFeatureState
            } else if (results is AsyncResult.Failure) {
                logger.error(TAG, "Could not get the list of available features, reason: ${results.error}")
            }
        }
    }

    /**
     * Returns true when the request must not run. In every case except disposal, `result` has
     * already received the failure; on disposal it is only logged. Checks run in order: disposed,
     * not RUNNING, delegate gone, then feature support.
     */
    internal fun <T> checkIfServiceCannotPerformRequest(requestTag: String,
                                                        result: ((AsyncResult<T, SMError>) -> Unit)?,
                                                        feature: MOFeature): Boolean {
        if (checkAndLogIfDisposed("Cannot $requestTag, reason: service is disposed")) return true
        if (serviceState.value != ServiceState.RUNNING) {
            val debugMessage = "Cannot $requestTag, reason: service is not running"
            logger.debug(TAG, debugMessage)
            result?.invoke(AsyncResult.Failure(InvalidRequest(Reason.InvalidState(debugMessage))))
            return true
        }
        if (monitoringDelegate.get() == null) {
            logger.debug(TAG, "Could not $requestTag, reason: monitoringDelegate is null")
            result?.invoke(AsyncResult.Failure(InternalError()))
            return true
        }
        if (devicesFeaturesState.value.isNotEmpty()) {
            for (entry in devicesFeaturesState.value) {
                // The first device that lists the feature decides; the feature counts as supported
                // if any one device has it.
                if (entry.value.contains(feature)) {
                    // A feature present on a device is still refused when any selected device is a
                    // CROS device and the feature is blocked for CROS.
                    if (devicesContainCrosDevice() && feature.isBlockedForCros()) {
                        val debugMessage = "Could not $requestTag, reason: feature is not supported on CROS device."
                        logger.debug(TAG, debugMessage)
                        result?.invoke(AsyncResult.Failure(InvalidRequest(Reason.UnsupportedForCrosDevice(debugMessage))))
                        return true
                    }
                    return false
                }
            }
        }
        // Reached when the map is empty or no device lists the feature.
        val debugMessage = "Could not $requestTag, reason: feature is not supported on the selected hearing devices."
        logger.debug(TAG, debugMessage)
        result?.invoke(AsyncResult.Failure(InvalidRequest(Reason.Unsupported(debugMessage))))
        return true
    }

    /**
     * Same checks as `checkIfServiceCannotPerformRequest`, but the failure is returned instead of
     * passed to a callback, and disposal gives an InternalError. A null feature skips both the
     * support check and the CROS check.
     */
    internal fun checkIfServiceCanPerformRequest(requestTag: String,
                                                 feature: MOFeature? = null): AsyncResult<Unit, SMError> {
        if (checkAndLogIfDisposed("Cannot $requestTag, reason: service is disposed")) return AsyncResult.Failure(InternalError("Service is disposed"))
        if (serviceState.value != ServiceState.RUNNING) {
            val debugMessage = "Cannot $requestTag, reason: service is not running"
            logger.debug(TAG, debugMessage)
            return AsyncResult.Failure(InvalidRequest(Reason.InvalidState(debugMessage)))
        }
        if (monitoringDelegate.get() == null) {
            logger.debug(TAG, "Could not $requestTag, reason: monitoringDelegate is null")
            return AsyncResult.Failure(InternalError())
        }
        if (feature != null) {
            // Supported if any device lists the feature; an empty map counts as unsupported.
            val isSupportedFeature = devicesFeaturesState.value.isNotEmpty() && devicesFeaturesState.value.any { it.value.contains(feature) }
            if (!isSupportedFeature) {
                val debugMessage = "Could not $requestTag, reason: feature is not supported on the selected hearing devices."
                logger.debug(TAG, debugMessage)
                return AsyncResult.Failure(InvalidRequest(Reason.Unsupported(debugMessage)))
            }
        }
        // The CROS rule runs only after the feature is known to be supported, so an unsupported
        // feature reports Unsupported rather than UnsupportedForCrosDevice.
        val isRequestedFeatureBlockedForCros = feature?.isBlockedForCros() ?: false
        if (devicesContainCrosDevice() && isRequestedFeatureBlockedForCros) {
            val debugMessage = "Could not $requestTag, reason: feature is not supported on CROS device."
            logger.debug(TAG, debugMessage)
            return AsyncResult.Failure(InvalidRequest(Reason.UnsupportedForCrosDevice(debugMessage)))
        }
        return AsyncResult.Success(Unit)
    }

    /**
     * Reads each device's current CROS identification at call time, taking the devices from the
     * keys of `devicesFeaturesState`.
     */
    private fun devicesContainCrosRxDevice() = devicesFeaturesState.value.keys.any { it.crosIdentification.value == CrosIdentification.CROS_RX }

    private fun devicesContainCrosTxDevice() = devicesFeaturesState.value.keys.any { it.crosIdentification.value == CrosIdentification.CROS_TX }

    /**
     * True if any device is CROS RX or CROS TX.
     */
    private fun devicesContainCrosDevice() = devicesContainCrosRxDevice() || devicesContainCrosTxDevice()
}

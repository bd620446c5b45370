package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.isBlockedForCros
import com.galvemex.mobilesdk.common.internal.isCrosDevice
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.common.internal.toLeftAndRightPair
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceAnalyticsProvider
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceServiceImpl
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState
import com.galvemex.mobilesdk.services.common.internal.connection.ServiceConnectionState
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.DevicesAddedStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.StartServiceValidator
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.monitoring.MonitoringService
import com.galvemex.monitoring.MODeviceFeature
import com.galvemex.monitoring.MODeviceResult
import com.galvemex.monitoring.MOFeature
import com.galvemex.monitoring.monitoringDevice.MonitoringDevice
import com.galvemex.nativemonitoring.services.analytics.AnalyticsService

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren

/**
 *  Implementation of the [MonitoringService]
 *
 * @param devicesToUse Set of [PairedDevice]s to use in this service
 */
internal class MonitoringServiceImpl(
            private val mobileCoreVariant: MobileCoreVariant,
            devicesToUse: Set<PairedDevice>,
            requiredInterface: RequiredInterface,
            dispatcher: CoroutineDispatcher,
            monitoringAnalyticsService: AnalyticsService,
            internal val monitoringDelegate: WeakReference<MonitoringDelegateImpl>,
            connectionService: ConnectionService,
            private val monitoringDeviceImpl: WeakReference<MonitoringDevice>,
            private val monitoring: Monitoring)
    : BaseDeviceServiceImpl(devicesToUse, requiredInterface.logger, requiredInterface.handler, connectionService), MonitoringService, CoroutineScope {

    /**
     * Validator to check if there was a problem during adding devices
     */
    private val devicesAddedStartServiceValidator: DevicesAddedStartServiceValidator by lazy {
        // Lazy so that hadErrorAddingDevice, declared further down, is already initialised when
        // the validator is first built. An eager initialiser here would receive a null observable.
        DevicesAddedStartServiceValidator(hadErrorAddingDevice, logger)
    }

    /**
     * Observable for indicating whether adding one or more devices failed
     */
    private val hadErrorAddingDevice = Observable(false, handler, logger)

    /**
     * Default set of device states, each one of [devicesToUse] updated to [DeviceState.STOPPED]
     */
    private val defaultDeviceStates = devicesToUse.associateWith { DeviceState.STOPPED }.toMutableMap()

    /**
     * Observable for indicating the available features on the current devices to use
     */
    internal val devicesFeaturesState: Observable<Map<PairedDevice, List<MOFeature>>> = Observable(devicesToUse.associateWith { mutableListOf<MOFeature>() }, handler, logger)

    /**
     * The context for the [CoroutineScope] impl
     */
    override val coroutineContext = dispatcher + Job()

    /**
     * BatteryState device feature
     */
    override val batteryStateDeviceFeature by lazy {
        BatteryStateDeviceFeatureImpl(devicesToUse, monitoringDelegate, monitoring, this)
    }
    /**
     * BatteryRemainingUsageTime device feature
     */
    override val batteryRemainingUsageTime by lazy {
        BatteryRemainingUsageTimeDeviceFeatureImpl(devicesToUse, monitoringDelegate, monitoring, this)
    }
    /**
     * WearingTime device feature
     */
    override val wearingTime by lazy {
        WearingTimeDeviceFeatureImpl(monitoringDelegate, monitoring, this)
    }
    /**
     * RogerLicenseInfo device feature
     */
    override val rogerLicenseInfo by lazy {
        RogerLicenseInfoDeviceFeatureImpl(monitoringDelegate, monitoring, this)
    }
    /**
     * Rssi device feature
     */
    override val rssi: RssiProviderImpl by lazy {
        RssiProviderImpl(mobileCoreVariant, this, dispatcher)
    }

    /**
     * The provider for exchanging analytics data from the devices.
     */
    override val analytics: DeviceAnalyticsProvider by lazy { MonitoringAnalyticsProvider(monitoringAnalyticsService, this) }

    /**
     * Implant configuration device feature
     */
    internal val implantConfiguration by lazy {
        ImplantConfigurationDeviceFeatureImpl(monitoringDelegate, monitoring, this)
    }
    /**
     * Implant lock info device feature
     */
    internal val implantLockInfo by lazy {
        ImplantLockInfoDeviceFeatureImpl(monitoringDelegate, monitoring, this)
    }
    /**
     * Implant ICS-ID device feature
     */
    internal val implantIcsId by lazy {
        ImplantIcsIdDeviceFeatureImpl(monitoringDelegate, monitoring, this)
    }
    /**
     * Implant impedances measurement device feature
     */
    internal val implantImpedancesMeasurement by lazy {
        ImplantImpedancesMeasurementDeviceFeatureImpl(monitoringDelegate, monitoring, this)
    }

    /**
     * List of [StartServiceValidator] used to validate start service conditions
     */
    override val startServiceValidators: List<StartServiceValidator> = listOf(
                    devicesAddedStartServiceValidator,
                    serviceStateStartServiceValidator
    )

    /**
     * Devices are grouped into a left/right pair before they are stored.
     */
    init {
        monitoringDelegate.get()?.addAddDeviceResultCallback { monitoringDeviceResult ->
            handleAddDeviceResults(monitoringDeviceResult)
        }

        // Runs after the add-device callback is registered in this init block, so a result
        // delivered for these devices reaches handleAddDeviceResults.
        monitoring.storeDevicesForMonitoring(devicesToUse.toLeftAndRightPair())
    }

    override fun start(result: ((AsyncResult<Unit, SMError>) -> Unit)?, error: ((SMError) -> Unit)?) {
        logger.debug(TAG, "Received request to start MonitoringService")
        errorCallback = error
        checkAndStartService(result) {
            startConnectionService(result) {
                setServiceState(ServiceState.STARTING)
                registerConnectionServiceEvents()
            }
        }
    }

    override fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Received request to stop MonitoringService")
        throwIfDisposed()
        // All the checks and changes below run on the handler, which keeps them serialised with
        // connection-state updates posted by handleConnectionServiceStateChange.
        handler.asyncCond {
            if (checkAndLogIfDisposed("Cannot stop MonitoringService, reason: service already disposed")) {
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Cannot stop MonitoringService, reason: service already disposed"))))
                return@asyncCond
            }

            // Stop is only valid from STARTING or RUNNING. STOPPING, STOPPED and any other state
            // fail with InvalidState.
            if (serviceState.value != ServiceState.STARTING && serviceState.value != ServiceState.RUNNING) {
                logger.debug(TAG, "Cannot stop MonitoringService, reason: service already stopping/stopped")
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Cannot stop MonitoringService, reason: service already stopping/stopped"))))
                return@asyncCond
            }

            // With the connection already gone, no Disconnected event can come to complete a
            // STOPPING transition. The stop is therefore completed synchronously here instead of
            // waiting in STOPPING.
            if (connectionService.state.value.isDisconnected) {
                logger.debug(TAG, "ConnectionService is disconnected. Stop it anyway to release connections.")
                connectionService.stop()

                // Cancel all child coroutines of this scope
                coroutineContext.cancelChildren()

                setServiceState(ServiceState.STOPPED)
                result?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }

            // Kept until handleServiceConnectionStateDisconnected sees STOPPING and reports
            // success. A second stop in the meantime is rejected by the state check above, so this
            // is not overwritten.
            stopResultCallback = result
            setServiceState(ServiceState.STOPPING)

            connectionService.stop()

            // Disconnect errors are only logged, not reported to the caller.
            devicesToUse.forEach { device ->
                monitoringDeviceImpl.get()?.disconnectDevice(device.serialNumber) { serial, error ->
                    logger.debug(TAG, "Monitoring service disconnectDevice: $serial, error: $error.")
                }
            }
        }
    }

    override fun dispose() {
        handler.syncCond {
            if (disposed) {
                logger.debug(TAG, "Ignoring request to dispose the service, reason: already disposed")
                return@syncCond
            }
            logger.debug(TAG, "Disposing the service")
            // Base disposal runs first, so disposed is set before the features are torn down.
            // Callbacks queued on the handler then bail out through checkAndLogIfDisposed.
            super.dispose()

            // Only features that have been touched need disposing, but touching a lazy property
            // here creates it if it was never used.
            batteryStateDeviceFeature.dispose()
            batteryRemainingUsageTime.dispose()
            rssi.dispose()

            monitoringDelegate.get()?.clearAll()

            // Cancels the scope's Job itself, not just its children as stop does. Coroutines
            // cannot be launched in this scope afterwards.
            cancel()
        }
    }

    /**
     * Add device results handler. Reads out the device features once no device is being added anymore.
     *
     * @param results Success or failure result of the add device results
     */
    private fun handleAddDeviceResults(results: AsyncResult<Map<PairedDevice, MODeviceResult>, SMError>) {
        when (results) {
            is AsyncResult.Success -> {
                logger.debug(TAG, "Devices added successfully to monitoring, serialNumbers: ${results.result.keys}")
            }
            is AsyncResult.Failure -> {
                // Only ever set to true, never reset here. One failed add therefore keeps
                // devicesAddedStartServiceValidator reporting an error for the lifetime of this
                // instance.
                hadErrorAddingDevice.value = true
                logger.debug(TAG, "Failed to add one or more devices to monitoring")
            }
        }

        // Since it's possible to call "addDevice" multiple times before "readAvailableFeatures" is called,
        // the devices features are read only if there are no "addDevice" requests currently going on.
        if (monitoringDelegate.get()?.isAddingDevice() == false) {
            // Runs after both success and failure. A failed add still triggers a feature read for
            // whatever devices were added.
            readDevicesFeatures()
        }
    }

    /**
     * Reads out the set of [devicesToUse]'s features in terms of their [MOFeature] and stores the results in [devicesFeaturesState].
     */
    private fun readDevicesFeatures() {
        handler.asyncCond {
            // A result callback is added on every read, before readAvailableFeatures, so the
            // result cannot arrive before a handler is listening.
            monitoringDelegate.get()?.addReadFeatureStatesResultCallback { handleReadFeatureStatesResults(it) }
            monitoring.readAvailableFeatures()
        }
    }

    /**
     * Handler for read available feature states result
     */
    private fun handleReadFeatureStatesResults(results: AsyncResult<Map<PairedDevice, MODeviceFeature>, SMError>) {
        handler.asyncCond {
            if (checkAndLogIfDisposed()) return@asyncCond
            when (results) {
                is AsyncResult.Success -> {
                    logger.debug(TAG, "Successfully received the list of available features: ${results.result}")
                    // Keys come from devices.value, not from the result. A device missing from the
                    // result gets an empty feature list rather than keeping its old one. For
                    // example, if the result holds only the left device, the right one maps to an
                    // empty list.
                    devicesFeaturesState.value = devices.value.associateWith {
                        results.result[it]?.availableFeatures?.toMutableList() ?: mutableListOf()
                    }
                }
                is AsyncResult.Failure -> {
                    // On failure devicesFeaturesState keeps its previous value, so feature checks
                    // keep using the last successful read, or the empty lists set up at
                    // construction.
                    logger.error(TAG, "Could not get the list of available features, reason: ${results.error}")
                }
            }
        }
    }

    /**
     * Subscribe to changes from connection service for device states
     */
    private fun registerConnectionServiceEvents() {
        observeConnectionServiceEvents {
            handleConnectionServiceStateChange(it)
        }
    }

    /**
     *  Update device state and handle connection status change
     */
    private fun handleConnectionServiceStateChange(state: ServiceConnectionState) {
        // avoid responding to connection state update if service is disposed
        if (disposed) {
            logger.info(TAG, "Service is disposed, ignoring ServiceConnectionState change")
            return
        }

        // Enqueue the state update on the handler.
        handler.asyncCond {
            // Checked again inside the queued block, because disposal can happen between posting
            // and running it, even though the check above passed.
            if (checkAndLogIfDisposed()) return@asyncCond
            // Device states are updated before the service state, so observers see per-device
            // states consistent with the new service state.
            updateDeviceStatesAndNotify(state.connectionsStates)

            // Connected only moves STARTING to RUNNING. A Connected event in any other state
            // leaves serviceState unchanged.
            if (state is ServiceConnectionState.Connected) {
                handleServiceConnectionStateConnected()
            } else if (state is ServiceConnectionState.Disconnected) {
                handleServiceConnectionStateDisconnected()
            }
        }
    }

    private fun updateDeviceStatesAndNotify(newDeviceStateMap: Map<PairedDevice, DeviceConnectionState>) {
        // Only devices already in deviceStates are updated. Entries in the new map for other
        // devices are ignored.
        deviceStates.value.forEach { entry ->
            val key = entry.key
            if (newDeviceStateMap.containsKey(key)) {
                val state = newDeviceStateMap[key]
                if (state != null) {
                    val mappedState = when (state) {
                        DeviceConnectionState.Connected -> DeviceState.RUNNING
                        DeviceConnectionState.Connecting -> DeviceState.STARTING
                        DeviceConnectionState.Disconnecting -> DeviceState.STOPPING
                        is DeviceConnectionState.Disconnected -> DeviceState.STOPPED
                    }
                    (deviceStates.value as MutableMap<PairedDevice, DeviceState>)[key] = mappedState
                }
            }
        }
        // One notification after all in-place map changes, because changing the map's entries does
        // not itself trigger observers.
        deviceStates.notifyObservers()
    }

    private fun handleServiceConnectionStateConnected() {
        if (serviceState.value == ServiceState.STARTING) {
            setServiceState(ServiceState.RUNNING)
        }
    }

    private fun handleServiceConnectionStateDisconnected() {
        // Disconnected is acted on only during a requested stop. An unexpected disconnect while
        // RUNNING leaves the service state as it is.
        if (serviceState.value == ServiceState.STOPPING) {
            logger.debug(TAG, "Connection service disconnected, setting service state to STOPPED and cleaning up")
            unregisterConnectionServiceEvents()
            setServiceState(ServiceState.STOPPED)
            stopResultCallback?.invoke(AsyncResult.Success(Unit))
            stopResultCallback = null
            // Assigns the shared defaultDeviceStates map itself. Later in-place updates in
            // updateDeviceStatesAndNotify then write into that same map.
            deviceStates.value = defaultDeviceStates
        }
    }

    /**
     * Set [ServiceState] in [serviceState] observable .
     *
     * @param state New [ServiceState] state
     */
    private fun setServiceState(state: ServiceState) {
        serviceState.value = state
        logger.debug(TAG, "ServiceState updated to ${serviceState.value}")
    }

    /**
     * Checks whether if the [MonitoringService] cannot perform a request.
     *
     * @param requestTag Tag of the request to be performed.
     * @param result Result to be reported to the client in case of an error.
     * @param feature The required optional feature of the request if any.
     * @return true if the [MonitoringService] cannot perform the request, false otherwise.
     */
    internal fun <T> checkIfServiceCannotPerformRequest(requestTag: String,
                                                        result: ((AsyncResult<T, SMError>) -> Unit)?,
                                                        feature: MOFeature? = null): Boolean {
        // A disposed service reports nothing to result here. Only the log entry is produced.
        if (checkAndLogIfDisposed("Cannot $requestTag, reason: service is disposed")) {
            return true
        }

        if (serviceState.value != ServiceState.RUNNING) {
            val errorMessage = "Cannot $requestTag, reason: service is not running."
            logger.debug(TAG, errorMessage)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState(errorMessage))))
            return true
        }

        // The delegate is weakly held. Once collected, every request fails with InternalError even
        // while RUNNING.
        if (monitoringDelegate.get() == null) {
            logger.debug(TAG, "Could not $requestTag, reason: monitoringDelegate is null")
            result?.invoke(AsyncResult.Failure(SMError.InternalError()))
            return true
        }

        // A feature counts as supported when any one device lists it, not all. This is checked
        // before the CROS restriction, so an unsupported feature reports Unsupported first.
        if (feature != null && devicesFeaturesState.value.values.none { featureList -> feature in featureList }) {
            val errorMessage = "Could not $requestTag, reason: feature is not supported on the selected hearing devices."
            logger.debug(TAG, errorMessage)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unsupported(errorMessage))))
            return true
        }

        if (feature != null && feature.isBlockedForCros() && devicesContainCrosDevice()) {
            val errorMessage = "Could not $requestTag, reason: feature is not supported on CROS device."
            logger.debug(TAG, errorMessage)
            result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.UnsupportedForCrosDevice(errorMessage))))
            return true
        }

        return false
    }

    /**
     * Check if currently connected devices contain CROS device
     */
    private fun devicesContainCrosDevice(): Boolean {
        // Uses the keys of devicesFeaturesState, which are the devices from the last successful
        // feature read or from construction, not live connection status.
        return devicesFeaturesState.value.any { entry -> entry.key.isCrosDevice() }
    }
}

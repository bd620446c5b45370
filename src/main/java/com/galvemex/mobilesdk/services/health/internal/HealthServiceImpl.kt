/*
 * Runs the health service lifecycle on top of the base device service and combines what the
 * providers report into one supported flag. `start` runs the validators, starts the connection
 * service, moves to STARTING and subscribes to connection events. Those events then update the
 * per-device state map and move the service between STARTING, RUNNING and STOPPED. `stop` moves to
 * STOPPING and keeps the caller's callback until a Disconnected event completes it. Separately,
 * observers on the sync and live-values providers keep `healthSupportedState` equal to the OR of
 * their two results.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.BaseDeviceServiceImpl
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState
import com.galvemex.mobilesdk.services.common.internal.connection.ServiceConnectionState
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.HasDevicesStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.NoBimodalHearingTypeStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.StartServiceValidator
import com.galvemex.mobilesdk.services.health.HealthService
import java.lang.ref.WeakReference

/**
 * Concrete implementation of the [HealthService] interface.
 */
@Suppress("TooManyFunctions")
internal class HealthServiceImpl internal constructor(
    devicesToUse: Set<PairedDevice>,
    requiredInterface: RequiredInterface,
    connectionService: ConnectionService,
    private val deviceConnectionManager: HealthDeviceConnectionManager = HealthDeviceConnectionManager(),
    private val healthCompApi: HealthCompApi,
) : BaseDeviceServiceImpl(
    devicesToUse,
    requiredInterface.logger,
    requiredInterface.handler,
    connectionService,
),
    HealthService {
    /**
     * Kept so both registrations can be undone in `dispose`; null before registration and after
     * unregistering.
     */
    private var devicesSupportedLiveMetricsObserverToken: ObserverToken? = null
    private var devicesSupportedSyncMetricsObserverToken: ObserverToken? = null
    /**
     * Latest result from each provider, cached so that either observer can compute the OR without
     * reading the other provider's observable.
     */
    private var hasAnyLiveValuesFeature: Boolean = false
    private var hasAnySyncFeature: Boolean = false

    /**
     * Every device mapped to STOPPED; assigned back to `deviceStates` once a pending stop
     * completes.
     */
    private val defaultDeviceStates =
        devicesToUse.associateWith { DeviceState.STOPPED }.toMutableMap()

    /**
     * Starts false and turns true once either provider reports at least one device with a
     * non-empty metric set.
     */
    override val healthSupportedState: Observable<Boolean> =
        Observable(false, handler, logger)

    /**
     * Of these six providers, analytics is the only one built without a reference to this service,
     * and sync is the only one also given the device set.
     */
    override val sync: HealthSyncProviderImpl = HealthSyncProviderImpl(this, healthCompApi, devicesToUse)
    override val userProfile: HealthUserProfileProviderImpl = HealthUserProfileProviderImpl(this, healthCompApi)
    override val records: HealthRecordsProviderImpl = HealthRecordsProviderImpl(this, healthCompApi)
    override val statistics: HealthStatisticsProviderImpl = HealthStatisticsProviderImpl(this, healthCompApi)
    override val liveValues: HealthLiveValuesProviderImpl = HealthLiveValuesProviderImpl(this, healthCompApi)
    override val analytics: HealthAnalyticsProviderImpl = HealthAnalyticsProviderImpl(healthCompApi)

    /**
     * Although lazy, this is created during construction because the `startServiceValidators` list
     * below reads it.
     */
    private val hasDevicesStartServiceValidator by lazy {
        HasDevicesStartServiceValidator(devicesToUse, logger)
    }
    /**
     * Checks the base class's `devices` rather than the constructor's `devicesToUse`.
     */
    private val noBimodalHearingTypeStartServiceValidator by lazy {
        NoBimodalHearingTypeStartServiceValidator(devices, logger)
    }
    /**
     * Validators in the order service state, device presence, then no bimodal hearing type.
     */
    override val startServiceValidators = listOf(
        serviceStateStartServiceValidator,
        hasDevicesStartServiceValidator,
        noBimodalHearingTypeStartServiceValidator,
    )

    /**
     * Metric observers are registered here, before any `start`, so `healthSupportedState` tracks
     * the providers from construction on.
     */
    init {
        registerDevicesSupportedMetricsEvents()
        deviceConnectionManager.registerDeviceStates(connectionService.deviceStates)
    }

    /**
     * `setServiceState(STARTING)` and the event subscription run only inside the nested blocks
     * passed to the checks. RUNNING is set later by `handleConnectionServiceStateChange`, when
     * Connected or PartiallyConnected arrives.
     */
    override fun start(result: ((AsyncResult<Unit, SMError>) -> Unit)?, error: ((SMError) -> Unit)?) {
        logger.debug(TAG, "Received request to start HealthService")
        errorCallback = error
        checkAndStartService(result) {
            startConnectionService(result) {
                setServiceState(ServiceState.STARTING)
                registerConnectionServiceEvents()
            }
        }
    }

    override fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Received request to stop HealthService")
        // Throws to the caller. The check inside the block reports disposal through `result`
        // instead.
        throwIfDisposed()
        handler.asyncCond {
            if (checkAndLogIfDisposed("Cannot stop the HalthService, reason: service is disposed")) {
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("Cannot stop the HalthService, reason: service is disposed"),
                        ),
                    ),
                )
                return@asyncCond
            }

            // Only STARTING or RUNNING can be stopped. For example, a second `stop` while STOPPING
            // fails with InvalidState.
            if (!getCanServiceBeStopped(serviceState.value)) {
                logger.debug(TAG, "Cannot stop HealthService, reason: service already stopping/stopped")
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.InvalidRequest(
                            InvalidRequestReason.InvalidState("Cannot stop HealthService, reason: service already stopping/stopped"),
                        ),
                    ),
                )
                return@asyncCond
            }

            val connectionState = connectionService.state.value
            // With the connection already disconnected, the stop finishes here at once: STOPPED is
            // set directly, skipping STOPPING, and success is reported without storing the
            // callback.
            if (connectionState.isDisconnected) {
                logger.debug(TAG, "ConnectionService is disconnected. Stop it anyway to release connections.")
                connectionService.stop()
                setServiceState(ServiceState.STOPPED)
                result?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }

            logger.debug(TAG, "Stopping HealthService")
            // Stored before `connectionService.stop()` so it is in place when the Disconnected
            // event reaches `handleServiceConnectionStateDisconnected`.
            stopResultCallback = result

            setServiceState(ServiceState.STOPPING)
            connectionService.stop()
        }
    }

    /**
     * Idempotent: a second call only logs. Providers, the connection manager and the metric
     * observers are torn down before `super.dispose()`.
     */
    override fun dispose() {
        handler.syncCond {
            if (disposed) {
                logger.debug(TAG, "Ignoring request to dispose the service, reason: already disposed")
            } else {
                logger.debug(TAG, "Disposing the service")
                sync.dispose()
                liveValues.dispose()
                deviceConnectionManager.dispose()
                unregisterDevicesSupportedMetricsEvents()
                super.dispose()
            }
        }
    }

    override fun deleteAllData(result: (AsyncResult<Unit, SMError>) -> Unit) {
        handler.asyncCond {
            // Thrown inside the handler block rather than reported through `result`.
            throwIfDisposed("Exception while deleteAllData(), reason: service is disposed")
            healthCompApi.deleteAllData { error ->
                result(
                    if (error != null) {
                        // A non-null error from the health API becomes Failure; a null error
                        // becomes Success.
                        AsyncResult.Failure(error.toSMError())
                    } else {
                        AsyncResult.Success(Unit)
                    },
                )
            }
        }
    }

    /**
     * Called from `start` after STARTING is set, so the first event finds the service in STARTING.
     */
    internal fun registerConnectionServiceEvents() {
        observeConnectionServiceEvents(::handleConnectionServiceStateChange)
    }

    private fun registerDevicesSupportedMetricsEvents() {
        if (disposed) {
            logger.info(TAG, "service is disposed, ignoring registering to health supported features events")
            return
        }
        // Each observer recomputes the OR of both flags. Example: sync reports {A: {}} and live
        // values report {B: {x}}, giving sync false and live true, so the state is true.
        devicesSupportedSyncMetricsObserverToken = sync.devicesSupportedMetrics.register({ value ->
            val host = WeakReference(this@HealthServiceImpl).get() ?: return@register
            // A feature counts as supported as soon as any device reports a non-empty set of metrics.
            host.hasAnySyncFeature = value.isNotEmpty() && value.any { it.value.isNotEmpty() }
            // Reads the other provider's last cached flag rather than querying it.
            val healthSdkHasAnySupportedFeature = (host.hasAnyLiveValuesFeature || host.hasAnySyncFeature)
            host.healthSupportedState.value = healthSdkHasAnySupportedFeature
        })
        devicesSupportedLiveMetricsObserverToken = liveValues.devicesSupportedMetrics.register({ value ->
            val host = WeakReference(this@HealthServiceImpl).get() ?: return@register
            host.hasAnyLiveValuesFeature = value.isNotEmpty() && value.any { it.value.isNotEmpty() }
            val healthSdkHasAnySupportedFeature = (host.hasAnyLiveValuesFeature || host.hasAnySyncFeature)
            host.healthSupportedState.value = healthSdkHasAnySupportedFeature
        })
    }

    /**
     * Disposal is checked both before and inside the block. Device states are updated before the
     * service-state transition, and PartiallyConnected is handled exactly like Connected.
     */
    private fun handleConnectionServiceStateChange(state: ServiceConnectionState) {
        if (disposed) {
            logger.info(TAG, "Service is disposed, ignoring ServiceConnectionState change")
            return
        }
        handler.asyncCond {
            if (checkAndLogIfDisposed()) {
                return@asyncCond
            }
            updateDeviceStatesAndNotify(state.connectionsStates)
            when (state) {
                is ServiceConnectionState.Connecting -> handleServiceConnectionStateConnecting()
                is ServiceConnectionState.Connected -> {
                    handleServiceConnectionStateConnected()
                }
                is ServiceConnectionState.Disconnected -> handleServiceConnectionStateDisconnected()
                is ServiceConnectionState.PartiallyConnected -> handleServiceConnectionStateConnected()
            }
        }
    }

    /**
     * Mutates the current map in place, so its value must be a MutableMap at runtime. Only devices
     * already keyed here and present in the new map change, e.g. Connecting becomes STARTING.
     * Unmapped connection states and absent devices keep their entries, and observers are notified
     * even when nothing changed.
     */
    private fun updateDeviceStatesAndNotify(newDeviceStateMap: Map<PairedDevice, DeviceConnectionState>) {
        val mutableDeviceStateMap = deviceStates.value as MutableMap

        mutableDeviceStateMap.forEach {
            if (newDeviceStateMap.containsKey(it.key)) {
                when (newDeviceStateMap[it.key]) {
                    DeviceConnectionState.Connected -> mutableDeviceStateMap[it.key] = DeviceState.RUNNING
                    DeviceConnectionState.Connecting -> mutableDeviceStateMap[it.key] = DeviceState.STARTING
                    DeviceConnectionState.Disconnecting -> mutableDeviceStateMap[it.key] = DeviceState.STOPPING
                    is DeviceConnectionState.Disconnected -> mutableDeviceStateMap[it.key] = DeviceState.STOPPED
                    else -> {}
                }
            }
        }
        deviceStates.value = mutableDeviceStateMap
        deviceStates.notifyObservers()
    }

    /**
     * Only STARTING moves to RUNNING, so a Connected event while STOPPING does not undo a pending
     * stop.
     */
    private fun handleServiceConnectionStateConnected() {
        if (serviceState.value == ServiceState.STARTING) {
            setServiceState(ServiceState.RUNNING)
        }
    }

    /**
     * A reconnect drops RUNNING back to STARTING until the next Connected or PartiallyConnected
     * event.
     */
    private fun handleServiceConnectionStateConnecting() {
        if (serviceState.value == ServiceState.RUNNING) {
            setServiceState(ServiceState.STARTING)
        }
    }

    /**
     * Acts only on a pending stop; a Disconnected event while RUNNING or STARTING leaves the
     * service state unchanged.
     */
    private fun handleServiceConnectionStateDisconnected() {
        if (serviceState.value == ServiceState.STOPPING) {
            logger.debug(TAG, "Connection service disconnected, setting service state to STOPPED and cleaning up")
            // Unsubscribes before reporting, so later connection events do not reach this service
            // after the stop completes.
            unregisterConnectionServiceEvents()
            setServiceState(ServiceState.STOPPED)
            stopResultCallback?.invoke(AsyncResult.Success(Unit))
            // Cleared so a later Disconnected cannot invoke the same callback twice.
            stopResultCallback = null
            deviceStates.value = defaultDeviceStates
        }
    }

    /**
     * Tokens are nulled after unregistering, so a repeated call does nothing.
     */
    private fun unregisterDevicesSupportedMetricsEvents() {
        devicesSupportedSyncMetricsObserverToken?.unregister()
        devicesSupportedSyncMetricsObserverToken = null
        devicesSupportedLiveMetricsObserverToken?.unregister()
        devicesSupportedLiveMetricsObserverToken = null
    }

    /**
     * Writes the shared `serviceState` observable, then logs the value read back from it.
     */
    internal fun setServiceState(state: ServiceState) {
        this.serviceState.value = state
        logger.debug(TAG, "ServiceState updated to ${serviceState.value}")
    }

    /**
     * Example: STOPPING gives false, RUNNING gives true.
     */
    private fun getCanServiceBeStopped(state: ServiceState): Boolean {
        return state == ServiceState.STARTING || state == ServiceState.RUNNING
    }
}

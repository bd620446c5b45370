/*
 * Combines a device health SDK service with a demo data manager, and chooses between them on every
 * call from a demo flag that a demo-service observer keeps current. On the real path, initialize
 * takes a health service for the paired devices and registers observers for service state and
 * supported metrics, whose tokens stay in observerTokens until stopService. It also launches a
 * collector on the shared scope that starts the service whenever the mirrored state is neither
 * RUNNING nor STARTING. Sync requests share one in-flight SDK sync through a mutex and a callback
 * queue. The metric-gated sync helpers wait for RUNNING and a matching metric before syncing, and
 * a request counter cancels the shared scope when the last request ends.
 */
package com.galvemex.mobileapps.application.health.service.health

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.DemoServiceObserver
import com.galvemex.mobileapps.application.SetEnabledCanExecute
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.dispatcher.DispatcherType
import com.galvemex.mobileapps.application.health.activity.data.UserActivityTime
import com.galvemex.mobileapps.application.health.activity.mapper.toActivityTimeTypeMap
import com.galvemex.mobileapps.application.health.data.FitnessMetricCategory
import com.galvemex.mobileapps.application.health.data.HealthGenericResult
import com.galvemex.mobileapps.application.health.data.HiActionEvent
import com.galvemex.mobileapps.application.health.data.ServiceStateDto
import com.galvemex.mobileapps.application.health.data.ServiceStateDto.Companion.toServiceStateDto
import com.galvemex.mobileapps.application.health.mapper.toFitnessMetricCategory
import com.galvemex.mobileapps.application.health.mapper.toHealthGenericResult
import com.galvemex.mobileapps.application.health.observer.SyncConnectionObserver
import com.galvemex.mobileapps.application.health.service.demo.DemoHealthDataManager
import com.galvemex.mobileapps.application.health.service.health.state.HealthServiceStateReceiver
import com.galvemex.mobileapps.application.health.steps.data.StepsData
import com.galvemex.mobileapps.application.health.steps.mapper.toStepsData
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DateInterval
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.health.ActivityLevelTime
import com.galvemex.mobilesdk.services.health.HealthDataGroupingMode
import com.galvemex.mobilesdk.services.health.HealthService
import com.galvemex.mobilesdk.services.health.HealthStatisticsMetric
import com.galvemex.mobilesdk.services.health.HealthSyncData
import com.galvemex.mobilesdk.services.health.HealthSyncEnabledState
import com.galvemex.mobilesdk.services.health.StepCount
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * Serves as the HealthManager and also receives SDK state updates through
 * HealthServiceStateReceiver, which it converts into serviceStateFlow.
 */
class HealthManagerImpl internal constructor(
    internal val platformLogger: PlatformLogger,
    private val dispatcherProviderFactory: DispatcherProviderFactory,
    private val connectionService: ConnectionService,
    private val demoService: DemoService,
    private val demoHealthDataManager: DemoHealthDataManager
) : HealthManager,
    HealthServiceStateReceiver {

    /**
     * Stays null until initialize finds at least one paired device, and is set back to null in the
     * stop callback; most calls go through ?. and do nothing while it is null.
     */
    internal var healthService: HealthService? = null

    /**
     * The scope is created by initScope and can be cancelled by syncWhenMetricsAvailable, so
     * initScope must run before every scope.launch to replace a cancelled scope.
     */
    internal lateinit var scope: CoroutineScope
    /**
     * Starts at STOPPED and only changes through onHealthServiceStateUpdate; initialize treats
     * STOPPED as the cue to register and start again.
     */
    internal val _serviceStateFlow =
        MutableStateFlow(ServiceStateDto.STOPPED)
    override var serviceStateFlow: StateFlow<ServiceStateDto> =
        _serviceStateFlow
    /**
     * Holds the distinct categories from every paired device; stopService resets it to an empty
     * list.
     */
    private val _supportedMetricKindFlow =
        MutableStateFlow(listOf<FitnessMetricCategory>())
    /**
     * Entries are nullable because registration goes through a possibly null healthService, so a
     * null token is stored when no service exists.
     */
    private val observerTokens: MutableList<ObserverToken?> = mutableListOf()
    /**
     * Locked for as long as an SDK sync is in flight, and unlocked only from the SDK sync
     * callback.
     */
    internal val syncLockMutex = Mutex(locked = false)
    /**
     * Holds the callbacks waiting for the current sync; every check-and-add and every drain
     * happens inside synchronized on this queue, so both steps stay paired with the mutex state.
     */
    internal val syncCallbackList =
        ConcurrentLinkedQueue<(List<Pair<Boolean, HealthSyncData?>>) -> Unit>()
    /**
     * Counts live request coroutines from syncWhenMetricsAvailable, so the shared scope is
     * cancelled only when the count drops back to zero.
     */
    private val activeSyncRequests = AtomicInteger()

    private val demoModeObserver = object : DemoServiceObserver() {
        override fun onStateChanged(
            isDemoEnabled: Boolean,
            setIsDemoEnabledCanExecute: SetEnabledCanExecute
        ) {
            // Calls read this flag one at a time, so switching demo mode affects later calls only
            // and leaves a running real service as it is.
            isDemoModeEnabledFlow.value = isDemoEnabled
        }
    }

    /**
     * Declared before the init block, so the flag already exists when the observer is registered
     * there.
     */
    private val isDemoModeEnabledFlow = MutableStateFlow(false)

    init {
        demoService.registerObserverAsync(demoModeObserver)
    }

    private fun isSyncEnabledState(healthService: HealthService): Boolean =
        healthService.sync.syncEnabledState.value == HealthSyncEnabledState.ENABLED

    /**
     * SupervisorJob keeps a failing child from cancelling its siblings, and the handler only
     * prints uncaught exceptions from launched coroutines.
     */
    private fun initScope() {
        if (!::scope.isInitialized || !scope.isActive) {
            val coroutineContext =
                SupervisorJob() + dispatcherProviderFactory.getDispatcher(DispatcherType.IO)
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
            }
            scope = CoroutineScope(coroutineContext + exceptionHandler)
        }
    }

    private fun registerServiceStateReceiver() {
        // The callback routes each state change into onHealthServiceStateUpdate, which feeds the
        // start collector launched in initialize.
        val token = healthService?.serviceState?.register(
            { serviceState ->
                onHealthServiceStateUpdate(serviceState)
            },
            true
        )
        observerTokens.add(token)
    }

    private fun unregisterServiceStateReceiver() {
        // Unregistration results are ignored, and the list is cleared whatever their outcome.
        observerTokens.forEach {
            it?.unregister { }
        }
        observerTokens.clear()
        // Clearing drops callbacks still waiting on an in-flight sync; when that sync ends, its
        // callback drains an empty queue but still unlocks the mutex.
        syncCallbackList.clear()
        platformLogger.log(
            LogLevel.INFO,
            "HealthServiceImpl.unregisterServiceStateReceiver: unregistered successfully"
        )
    }

    /**
     * Takes one of three paths: demo delegates; a real service that exists and is not STOPPED
     * reports true at once; otherwise it registers observers and launches the start collector. For
     * example, with a service present in STARTING, onInitialized(true) runs right away.
     */
    override fun initialize(onInitialized: (Boolean) -> Unit) {
        if (!isDemoModeEnabledFlow.value) {
            // A null service always takes this branch, even when the mirrored state was left at a
            // non-STOPPED value after stopService unregistered before the SDK reported STOPPED.
            if (healthService == null || _serviceStateFlow.value == ServiceStateDto.STOPPED) {
                val interfaceBridge = GalvemexMobile.shared
                if (healthService == null) {
                    // With no paired devices healthService stays null, so the registrations below
                    // store null tokens and start is never called.
                    interfaceBridge.getPairingService().pairedDevices.value.takeIf { it.isNotEmpty() }
                        ?.let { pairedDevices ->
                            healthService = interfaceBridge.getHealthService(pairedDevices)
                        }
                }

                registerServiceStateReceiver()

                startObservingSupportedMetrics()

                // initScope keeps an existing active scope and only creates one when needed.
                initScope()
                // The collector lives until the shared scope is cancelled, so a service that later
                // drops out of RUNNING or STARTING is started again.
                scope.launch {
                    _serviceStateFlow.collect {
                        // Reads the flow's current value rather than the collected item, so a
                        // state that has already moved on is not acted upon.
                        if (_serviceStateFlow.value != ServiceStateDto.RUNNING &&
                            _serviceStateFlow.value != ServiceStateDto.STARTING
                        ) {
                            // The second lambda handles start errors by logging only;
                            // onInitialized is reported only through the result callback.
                            healthService?.start(
                                { result ->
                                    when (result) {
                                        is AsyncResult.Success -> {
                                            platformLogger.log(
                                                LogLevel.INFO,
                                                "HealthServiceImpl.initialize: starting health service"
                                            )
                                            onInitialized(true)
                                        }

                                        is AsyncResult.Failure -> {
                                            platformLogger.log(
                                                LogLevel.ERROR,
                                                "HealthServiceImpl.initialize: HealthService failed to start, error: ${result.error.description}"
                                            )
                                            onInitialized(false)
                                        }
                                    }
                                },
                                { error ->
                                    platformLogger.log(
                                        LogLevel.ERROR,
                                        "HealthServiceImpl.initialize:  health service failed to start, error: ${error.description}"
                                    )
                                }
                            )
                        }
                    }
                }
            } else {
                onInitialized(true)
            }
        } else {
            demoHealthDataManager.initialize(onInitialized)
        }
    }

    /**
     * Unregisters the observers before stopping, so state changes caused by the stop do not reach
     * serviceStateFlow.
     */
    override fun stopService(observerName: DataReceiver?) {
        if (!isDemoModeEnabledFlow.value) {
            unregisterServiceStateReceiver()

            // The stop completes asynchronously; healthService stays set until this callback runs
            // and is cleared on both outcomes.
            healthService?.stop { result ->
                when (result) {
                    is AsyncResult.Success -> {
                        platformLogger.log(
                            LogLevel.INFO,
                            "HealthServiceImpl.stopService: stopHealthService"
                        )
                        // Only a successful stop disposes the service before dropping the
                        // reference.
                        healthService?.dispose()
                        healthService = null
                    }

                    is AsyncResult.Failure -> {
                        platformLogger.log(
                            LogLevel.ERROR,
                            "HealthServiceImpl.stopService: failed to stop with error: ${result.error.description}"
                        )
                        healthService = null
                    }
                }
            }
        } else {
            demoHealthDataManager.stopService()
        }

        // Runs in both modes and at once, without waiting for the stop callback.
        _supportedMetricKindFlow.value = listOf()
    }

    /**
     * Each call gets its own result list, but every queued caller receives the list of the call
     * that ran the sync.
     */
    override fun syncHealthData(onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit) {
        val result = mutableListOf<Pair<Boolean, HealthSyncData?>>()
        if (!isDemoModeEnabledFlow.value) {
            // Enables SDK sync only when it is not already ENABLED, and does this before the sync
            // coroutine launches.
            healthService?.takeIf { !isSyncEnabledState(it) }?.sync?.enableSync()

            initScope()
            scope.launch {
                val queued = synchronized(syncCallbackList) {
                    // The && short-circuits, so the callback is queued only while a sync holds the
                    // lock; an unlocked check falls through to start a new sync.
                    syncLockMutex.isLocked && syncCallbackList.add(onSyncFinished)
                }
                if (queued) {
                    // A sync is already running; its result is delivered to this callback too
                } else if (healthService == null) {
                    // No paired device, so there is nothing to sync
                    onSyncFinished(listOf())
                } else {
                    // Two callers can both find the mutex unlocked; the second then suspends here
                    // until the first sync's callback unlocks, and then runs a sync of its own.
                    syncLockMutex.lock()
                    // Added after locking so that the drain in the SDK callback includes this
                    // caller.
                    syncCallbackList.add(onSyncFinished)
                    platformLogger.log(
                        LogLevel.INFO,
                        "HealthServiceImpl.syncHealthData: sync started"
                    )
                    // The SDK reports one entry per device, and each entry adds one pair; for
                    // example, with two devices where the second fails, the list is [(true, data),
                    // (false, null)] in the map's iteration order.
                    healthService?.sync?.syncHealthData { resultList ->
                        resultList.forEach { indexedValue ->
                            when (val asyncResult = indexedValue.value) {
                                is AsyncResult.Success -> {
                                    platformLogger.log(
                                        LogLevel.INFO,
                                        "HealthServiceImpl.syncHealthData: sync success for device ${indexedValue.key.contextId.value}"
                                    )
                                    result.add(element = Pair(true, asyncResult.result))
                                }

                                is AsyncResult.Failure -> {
                                    platformLogger.log(
                                        LogLevel.ERROR,
                                        "HealthServiceImpl.syncHealthData: sync error for device ${indexedValue.key.contextId.value}. Reason: ${asyncResult.error}"
                                    )
                                    result.add(Pair(false, null))
                                }
                            }
                        }

                        // The queue is taken and cleared together with unlocking, so a caller that
                        // arrives afterwards starts a new sync instead of receiving this result.
                        // The lock is released only inside the SDK callback, so it stays held
                        // until that callback fires. All callbacks queued up to that point receive
                        // the same list.
                        val callbacks = synchronized(syncCallbackList) {
                            syncCallbackList.toList().also {
                                syncCallbackList.clear()
                                syncLockMutex.unlock()
                            }
                        }
                        // Callbacks run outside the synchronized block and after unlocking, so a
                        // callback that starts a new sync does not block on this one.
                        callbacks.forEach { function ->
                            function.invoke(result)
                        }
                    }
                }
            }
        } else {
            demoHealthDataManager.syncHealthData(onSyncFinished)
        }
    }

    /**
     * The source is chosen on each access, so a flow obtained earlier keeps its source even if
     * demo mode changes later.
     */
    override val supportedMetricsFlow: Flow<List<FitnessMetricCategory>> get() {
        return if (!isDemoModeEnabledFlow.value) {
            _supportedMetricKindFlow
        } else {
            demoHealthDataManager.supportedMetricsFlow
        }
    }

    /**
     * Runs initialize first, and only a successful start leads to the RUNNING and metric wait; a
     * failed start reports an empty result.
     */
    override fun syncWhenMetricsAvailable(
        metricsList: List<FitnessMetricCategory>,
        onMetricsAvailable: (List<FitnessMetricCategory>) -> Unit,
        onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit
    ) {
        initScope()
        initialize {
            if (it) {
                scope.launch {
                    // Kept so that nested launches and the completion hook can refer to this
                    // request's own coroutine.
                    val requestScope = this
                    // The last request to end cancels the shared scope, which also ends the state
                    // collectors that initialize launched for the requests.
                    activeSyncRequests.incrementAndGet()
                    // Runs on normal completion or on cancellation. For example, with two requests
                    // the count goes 2→1→0, and only the second completion cancels the scope,
                    // after which the next initScope builds a new one.
                    requestScope.coroutineContext.job.invokeOnCompletion {
                        if (activeSyncRequests.decrementAndGet() == 0) scope.cancel()
                    }
                    // Every RUNNING emission launches another metrics collector in this request.
                    serviceStateFlow
                        .filter { state -> state == ServiceStateDto.RUNNING }
                        .collect {
                            // StateFlow does not re-emit an equal value, so a new collector starts
                            // only after the state leaves RUNNING and returns to it.
                            launch {
                                // Empty lists are skipped, so the request waits until at least one
                                // device has reported its metrics.
                                supportedMetricsFlow.filter { list -> list.isNotEmpty() }.collect { supportedMetricKindList ->
                                    if (supportedMetricKindList.any(metricsList::contains)) {
                                        // Receives the full supported list, not just the
                                        // categories that overlap with metricsList.
                                        onMetricsAvailable(supportedMetricKindList)
                                        syncHealthData { result ->
                                            onSyncFinished(result)
                                            // Cancelling this request's scope ends every collector
                                            // started above, including the outer state collector.
                                            // The shared scope stays active for other requests.
                                            requestScope.cancel()
                                        }
                                    } else {
                                        // Reports an empty result and ends this request when the
                                        // devices support none of the requested categories.
                                        onSyncFinished(listOf())
                                        requestScope.cancel()
                                    }
                                }
                            }
                        }
                }
            } else {
                onSyncFinished(listOf())
                // Cancels the shared scope rather than a request scope, which also ends other
                // requests' coroutines still running in it.
                scope.cancel()
            }
        }
    }

    /**
     * Waits for a connection event before running the metric-gated sync, and only on the real
     * path.
     */
    override fun syncWhenMetricsAvailableWithConnection(
        metricsList: List<FitnessMetricCategory>,
        onMetricsAvailable: (List<FitnessMetricCategory>) -> Unit,
        onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit
    ) {
        initScope()
        if (!isDemoModeEnabledFlow.value) {
            // Declared before assignment so that the observer's own lambda can unregister it.
            lateinit var connectionObserver: SyncConnectionObserver
            connectionObserver = SyncConnectionObserver {
                syncWhenMetricsAvailable(
                    metricsList,
                    onMetricsAvailable,
                    onSyncFinished
                )
                // Unregisters after the sync has been started from this connection event.
                connectionService.unregisterHiConnectionObserverAsync(connectionObserver)
            }

            connectionService.registerHiConnectionObserverAsync(connectionObserver)
        } else {
            // Demo mode skips the connection wait and delegates right away.
            demoHealthDataManager.syncWhenMetricsAvailable(
                metricsList,
                onMetricsAvailable,
                onSyncFinished
            )
        }
    }

    override suspend fun getStepsCount(
        startDate: Date,
        endDate: Date
    ): HealthGenericResult<StepsData, HiActionEvent> {
        // The SDK total is requested grouped over the given interval and mapped to StepsData; a
        // resume after the caller is cancelled is ignored by the cancellable continuation.
        return if (!isDemoModeEnabledFlow.value) {
            // The continuation is resumed from the SDK callback. Without a health service (no
            // paired device) getTotal is never called, so a failure is returned at once.
            suspendCancellableCoroutine { continuation ->
                healthService?.statistics?.getTotal<StepCount>(
                    HealthStatisticsMetric.STEP_COUNT,
                    DateInterval(startDate, endDate),
                    HealthDataGroupingMode.GROUPED
                ) { asyncResult ->
                    continuation.resume(
                        asyncResult.toHealthGenericResult { map ->
                            map.toStepsData
                        }
                    )
                } ?: continuation.resume(HealthGenericResult.Fail(HiActionEvent.GENERAL))
            }
        } else {
            demoHealthDataManager.getStepsCount(startDate, endDate)
        }
    }

    /**
     * Follows the same suspend-and-resume pattern as getStepsCount, mapping activity level times
     * to a map from activity type to Long.
     */
    override suspend fun getUserActivityData(
        startDate: Date,
        endDate: Date
    ): HealthGenericResult<Map<UserActivityTime.ActivityTimeType, Long>, HiActionEvent> {
        return if (!isDemoModeEnabledFlow.value) {
            // Returns a GENERAL failure at once when there is no health service, because getTotal
            // is never called.
            suspendCancellableCoroutine { continuation ->
                healthService?.statistics?.getTotal<ActivityLevelTime>(
                    HealthStatisticsMetric.ACTIVITY_LEVEL_TIME,
                    DateInterval(startDate, endDate),
                    HealthDataGroupingMode.GROUPED
                ) { asyncResult ->
                    continuation.resume(
                        asyncResult.toHealthGenericResult { map ->
                            map.toActivityTimeTypeMap()
                        }
                    )
                } ?: continuation.resume(HealthGenericResult.Fail(HiActionEvent.GENERAL))
            }
        } else {
            demoHealthDataManager.getUserActivityData(startDate, endDate)
        }
    }

    private fun startObservingSupportedMetrics() {
        platformLogger.log(
            LogLevel.INFO,
            "HealthServiceImpl.startObservingSupportedMetrics: start observing supported metrics"
        )

        // The map holds one set of metrics per device; the registration token is stored so that
        // stopService can unregister it.
        val token = healthService?.sync?.devicesSupportedMetrics?.register({ map ->
            platformLogger.log(
                LogLevel.INFO,
                "HealthServiceImpl.startObservingSupportedMetrics: registered for observing device supported metrics"
            )
            // Deduplication happens after conversion, so SDK metrics from different devices that
            // map to the same category appear only once; for example, {d1: {X, Y}, d2: {Y}} gives
            // two entries when X and Y map to different categories.
            val supportedMetrics = map.values.flatMap { setOfMetrics ->
                setOfMetrics.map { it.toFitnessMetricCategory() }
            }.distinct()

            platformLogger.log(
                LogLevel.INFO,
                "HealthServiceImpl.startObservingSupportedMetrics: supported metrics map: $supportedMetrics"
            )
            // tryEmit on a MutableStateFlow always succeeds, and a list equal to the current one
            // does not notify collectors.
            _supportedMetricKindFlow.tryEmit(supportedMetrics)
        }, true)
        observerTokens.add(token)
    }

    @Suppress("removal")
    protected fun finalize() {
        demoService.unregisterObserverAsync(demoModeObserver)
    }

    override fun onHealthServiceStateUpdate(serviceState: ServiceState) {
        // The converted value reaches collectors only when it differs from the current state.
        _serviceStateFlow.tryEmit(serviceState.toServiceStateDto())
    }
}

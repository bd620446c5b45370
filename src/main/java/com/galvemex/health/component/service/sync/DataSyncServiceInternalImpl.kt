/*
 * Coordinates health-log sync from connected devices and analytics data logging. Work runs as
 * coroutines in its own scope under a SupervisorJob. Enable and disable requests are chained
 * through changeSyncEnableStateJob, so each change waits for the previous one. Sync and logging
 * hold references to each other's jobs and join them before running, so they do not overlap. A
 * disable that arrives while a sync is running is kept in disableSyncCompletion and runs after
 * that sync ends. Package-level extension functions use the internal members to apply state
 * changes and collect per-device results.
 */
package com.galvemex.health.component.service.sync

import android.util.Log
import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.health.analytics.HealthAnalyticsLogger
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.common.Result
import com.galvemex.health.common.isSuccess
import com.galvemex.health.component.service.SchemaConsentService
import com.galvemex.health.component.service.analyticslogging.DeviceAnalyticsLogger
import com.galvemex.health.component.service.sync.state.LastSyncDatesProvider
import com.galvemex.health.component.service.sync.state.MutableSyncProgressStateManager
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.SyncProgressState
import com.galvemex.health.component.service.sync.state.SyncSettingsManager
import com.galvemex.health.component.service.sync.state.executeBetweenStates
import com.galvemex.health.component.service.sync.state.isDisabled
import com.galvemex.health.datalogging.HealthSchemasHelper
import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.service.DeviceDataService
import com.galvemex.health.features.HealthFeatureLog
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthLogCacheStateManager
import com.galvemex.health.logger.logD
import com.galvemex.health.logger.logE
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLogs
import com.galvemex.health.storage.reader.DataStorage
import com.galvemex.health.utils.observable.Observable
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

private const val TAG = "DataSyncServiceInternal"

/** Sync debounce time in milliseconds. */
private const val DEBOUNCE_MILLIS = 1_000L

/**
 * When the last three collaborators are not passed in, they are built from the other constructor
 * arguments, so they share the same storage and managers.
 */
internal class DataSyncServiceInternalImpl(
    private val dispatcher: CoroutineDispatcher,
    internal val dataStorage: DataStorage,
    internal val deviceManager: DeviceManager,
    internal val deviceDataManager: DeviceDataManager,
    internal val syncSettingsManager: SyncSettingsManager,
    private val syncProgressStateManager: MutableSyncProgressStateManager,
    private val lastSyncDatesProvider: LastSyncDatesProvider,
    private val supportedFeaturesHandler: SupportedFeaturesHandler,
    private val analyticsConsentProvider: AnalyticsConsentProvider,
    private val schemaConsentService: SchemaConsentService,
    analyticsLogger: HealthAnalyticsLogger,
    logCacheStateManager: HealthLogCacheStateManager,
    transactionExecutor: TransactionExecutor,

    internal val deviceSynchronizer: DeviceSynchronizer = DeviceSynchronizer(
        dataStorage,
        deviceDataManager,
        logCacheStateManager,
        supportedFeaturesHandler,
    ),
    private val deviceAnalyticsLogger: DeviceAnalyticsLogger = DeviceAnalyticsLogger(
        deviceDataManager,
        schemaConsentService,
        analyticsLogger,
    ),
    internal val synchronizedDataKeeper: SynchronizedDataKeeper = SynchronizedDataKeeper(
        dataStorage,
        transactionExecutor,
    ),
) : DataSyncServiceInternal, CoroutineScope {
    /**
     * A SupervisorJob keeps one failed child from cancelling the others. cancelPendingSync walks
     * its direct children.
     */
    private val parentJob: CompletableJob = SupervisorJob()
    /**
     * Launched in a separate CoroutineScope(dispatcher), so it is not a child of parentJob; only
     * dispose cancels it.
     */
    private var changeSchemasConsentsJob: Job? = null

    /**
     * Internal so that applySyncEnabledState can clear it when a change finishes.
     */
    internal var changeSyncEnableStateJob: Job? = null
    /**
     * The logging and sync job references are read by sync and logDataToAnalyticsLogger so each
     * can join the other. Each job body sets its own field back to null.
     */
    private var dataLoggingJob: Job? = null
    private var dataSyncJob: Job? = null

    // Deferred disabling action, run once no sync is in progress
    private var disableSyncCompletion: (suspend () -> Unit)? = null

    /**
     * Read from deviceManager on every access, so two reads during one operation can see different
     * device sets.
     */
    private val devices: Set<HCHealthDevice>
        get() = deviceManager.devices

    /**
     * Also re-read on each access. Sync results are keyed by these DeviceInfo entries, not by
     * devices.
     */
    internal val deviceServices: Map<DeviceInfo, DeviceDataService>
        get() = deviceManager.deviceServices

    override val syncProgressState: Observable<SyncProgressState>
        get() = syncProgressStateManager.syncProgressState

    override val syncEnabledState: Observable<SyncEnabledState>
        get() = syncSettingsManager.syncEnabledState

    override val lastSyncDates: Observable<Map<DeviceInfo, Date>>
        get() = lastSyncDatesProvider.lastSyncDates

    /**
     * Coroutines launched here are children of parentJob.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + parentJob

    override val devicesSupportedMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>
        get() = supportedFeaturesHandler.supportedLogMetrics

    override val devicesLatestAvailableMetrics: Observable<Map<DeviceInfo, Set<HealthFeatureLog>>>
        get() = supportedFeaturesHandler.latestAvailableLogMetrics

    /**
     * Registering as an observer routes connection events to onConnected and onDisconnected.
     */
    init {
        deviceManager.registerObserver(this)

        // collectLatest cancels the handling of an earlier consent change when a newer one
        // arrives. flowOn(Dispatchers.IO) moves only the upstream flow onto IO.
        changeSchemasConsentsJob = CoroutineScope(dispatcher).launch {
            analyticsConsentProvider.consentsChangeFlow
                .flowOn(Dispatchers.IO)
                .collectLatest {
                    deviceDataManager.setOperationEnabled(
                        HealthSchemasHelper.hasAnyConsentedSchema(analyticsConsentProvider),
                        DeviceDataManager.OperationType.LOGGING
                    )
                }
        }

        // runBlocking blocks the constructing thread until both operation flags are set, so the
        // object is never used before they are applied.
        runBlocking {
            deviceDataManager.setOperationEnabled(
                syncSettingsManager.isSyncEnabled,
                DeviceDataManager.OperationType.SYNCING
            )
            deviceDataManager.setOperationEnabled(
                HealthSchemasHelper.hasAnyConsentedSchema(analyticsConsentProvider),
                DeviceDataManager.OperationType.LOGGING
            )
        }
    }

    /**
     * Only the consent collector is cancelled here; sync, logging and state-change jobs under
     * parentJob keep running.
     */
    override fun dispose() {
        changeSchemasConsentsJob?.cancel()
    }

    override suspend fun syncSeqNumbersAndSetAsCurrent() {
        // Without syncing consent, nothing is read and no stored flag changes.
        if (!deviceDataManager.hasConsent(DeviceDataManager.OperationType.SYNCING)) {
            return
        }
        for ((device, _) in deviceServices) {
            val isSuccess = deviceSynchronizer
                .syncSeqNumbersAndSetAsCurrent(device, synchronizedDataKeeper)
                .isSuccess
            dataStorage.setIsSyncEnabled(device.serialNumber, isSuccess)
        }
        // Stored once after every device has been handled, not once per device.
        synchronizedDataKeeper.store()
    }

    internal suspend fun enableSyncWithDataSkip() {
        logD(TAG, "[SYNC] Enabling sync...")
        logD(TAG, "[SYNC] Reading sequence numbers an setting as current.")
        // Dropping a pending deferred disable here keeps an earlier disableSync from turning sync
        // off again after a running sync finishes.
        disableSyncCompletion = null
        for ((info, _) in deviceServices) {
            Log.d(TAG, "enableSync: syncing seq numbers for device: ${info.serialNumber}")
            val result = deviceSynchronizer
                .syncSeqNumbersAndSetAsCurrent(info, synchronizedDataKeeper)
            if (result.isSuccess) {
                logD(
                    TAG,
                    "[SYNC] Syncing sequence numbers for device ${info.serialNumber} succeeded."
                )
            } else {
                logD(
                    TAG,
                    "[SYNC] Syncing sequence numbers for device ${info.serialNumber} failed."
                )
            }
            dataStorage.setIsSyncEnabled(info.serialNumber, result.isSuccess)
        }
        synchronizedDataKeeper.store()
        logD(TAG, "[SYNC] Sync is enabled.")
    }

    internal suspend fun enableSyncWithoutDataSkip() {
        logD(TAG, "[SYNC] Enabling sync...")
        logD(
            TAG, "[SYNC] Skipping read of sequence numbers and mark all known devices as enabled."
        )
        val serialNumbers = getSerialNumbers(deviceServices)
        // Every serial is written in one call, and no device is contacted.
        dataStorage.setIsSyncEnabled(serialNumbers, true)
        logD(TAG, "[SYNC] Sync is enabled.")
    }

    internal suspend fun disableSync() {
        logD(TAG, "[SYNC] Disabling sync...")
        // The turn-off is held as a deferred action instead of being run right away.
        disableSyncCompletion = {
            dataStorage.turnOffSyncForAllKnownDevices()
        }
        // If a sync is running, the action stays pending until performSyncInternal runs
        // executeDisableSyncConditionIfNeeded after collecting results.
        if (syncProgressState.value == SyncProgressState.IDLE) {
            executeDisableSyncConditionIfNeeded()
        }
        logD(TAG, "[SYNC] Sync is disabled.")
    }

    /**
     * Invoking and then nulling runs the deferred action at most once each time it is set.
     */
    private suspend fun executeDisableSyncConditionIfNeeded() {
        disableSyncCompletion?.invoke()
        disableSyncCompletion = null
    }

    override fun sync(
        maxRequestSize: Int,
        completion: (Map<DeviceInfo, Result<HealthLogs>>) -> Unit,
    ) {
        // Runs after any analytics logging started earlier finishes, so sync and logging never read
        // device data at the same time; logging started later likewise waits on this job.
        val loggingJob = dataLoggingJob
        // Each call replaces dataSyncJob. The loggingJob captured above is joined before any
        // device is read.
        dataSyncJob = this.launch {
            loggingJob?.join()
            try {
                val results = syncInternal(maxRequestSize)
                completion(results)
            } catch (e: CancellationException) {
                logE(TAG, "[SYNC] Data synchronization is canceled")
                val results = deviceManager.devicesInfo.associateWith {
                    Result.Failure<HealthLogs>(
                        error = HealthError.InternalFailure(
                            message = "Data sync error: sync cancelled. Reason: Data storage was reset",
                        )
                    )
                }
                completion(results)
                syncProgressStateManager.setState(SyncProgressState.IDLE)
            }
            // Reached after both the normal path and the catch path.
            dataSyncJob = null
        }
    }

    override suspend fun cancelPendingSync() {
        // Cancels the current direct children of parentJob one at a time, waiting for each to
        // finish before cancelling the next.
        for (job in parentJob.children) {
            job.cancelAndJoin()
        }
    }

    override suspend fun dropSyncStateToDefault() {
        val defaultSyncEnabledState = dataStorage.getDefaultSyncEnabledState()
        // forceToSet applies the default even if it equals the current state. Passing false for
        // the fetch flag takes the path that marks devices enabled without reading sequence
        // numbers.
        setSyncEnabledStateSuspend(defaultSyncEnabledState, forceToSet = true, false)
    }

    override fun setSyncEnabledState(state: SyncEnabledState) {
        launch {
            // Uses the default fetch flag of true, so enabling from here reads sequence numbers
            // from each device.
            setSyncEnabledStateSuspend(state, false)
        }
    }

    private suspend fun setSyncEnabledStateSuspend(
        newState: SyncEnabledState,
        forceToSet: Boolean,
        isSeqNumberFetchRequired: Boolean = true,
    ) {
        // Example: current Enabled, new Enabled and forceToSet false returns with no job. The same
        // call with forceToSet true still applies the state.
        if (newState == syncEnabledState.value && !forceToSet) return
        val previousJob = changeSyncEnableStateJob
        // The job is stored before it runs, so a later state change waits for it; coroutineScope
        // only returns after the launched work completes.
        coroutineScope {
            // The new job is launched inside coroutineScope, so it is a child of the caller's
            // coroutine, and the caller resumes only after the change has been applied.
            changeSyncEnableStateJob = launch {
                previousJob?.join()
                applySyncEnabledState(newState, isSeqNumberFetchRequired)
            }
        }
    }

    override fun logDataToAnalyticsLogger(
        maxNumberOfItemsInPayload: Int,
        maxRequestSize: Int,
        completion: (HealthError?) -> Unit,
    ) {
        // A second request while logging is active fails at once with LoggingInProgress and starts
        // no job.
        if (dataLoggingJob?.isActive == true) {
            completion(
                HealthError.AnalyticsLoggingFailure(HealthError.AnalyticsLoggingFailureReason.LoggingInProgress)
            )
            return
        }
        val syncJob = dataSyncJob
        dataLoggingJob = this.launch {
            syncJob?.join()

            // Every device is logged concurrently. Completion receives the first non-null error in
            // device order, or null if all succeed.
            completion(
                devices.map { device ->
                    async {
                        deviceAnalyticsLogger.executeDataLogging(device, maxNumberOfItemsInPayload, maxRequestSize)
                    }
                }.awaitAll().filterNotNull().firstOrNull()
            )
            dataLoggingJob = null
        }
    }

    suspend fun syncInternal(requestSize: Int): Map<DeviceInfo, Result<HealthLogs>> {
        val serialNumbers = getSerialNumbers(deviceServices)
        logD(TAG, text = "[SYNC] Starting for devices: [$serialNumbers]...")

        // Checks run in order: disabled first, then already in progress, then a non-empty device
        // list. With no devices, the result is an empty map rather than failures.
        if (syncSettingsManager.syncEnabledState.value.isDisabled()) {
            logD(TAG, "[SYNC] Terminated. Reason: sync is disabled.")
            return getFailureSyncDisabled(deviceServices)
        } else if (syncProgressStateManager.syncProgressState.value == SyncProgressState.IN_PROGRESS) {
            logD(TAG, "[SYNC] Terminated. Reason: sync is already running.")
            return getFailureSyncInProgress(deviceServices)
        } else if (deviceServices.isNotEmpty()) {
            return performSyncInternal(requestSize)
        }
        logD(TAG, "[SYNC] Terminated. Reason: devices to sync list is empty.")
        return emptyMap()
    }

    suspend fun performSyncInternal(requestSize: Int): Map<DeviceInfo, Result<HealthLogs>> {
        // Stored flags are read for the serials in devices, while collectSyncResults walks
        // deviceServices. A service whose serial is not among them gets an internal failure.
        val syncEnabledStates = dataStorage.getSyncEnabledStates(devices.map { it.serialNumber }.toSet())
        return syncProgressStateManager.executeBetweenStates {
            collectSyncResults(syncEnabledStates, requestSize)
        }.also {
            synchronizedDataKeeper.store()
            executeDisableSyncConditionIfNeeded()
        }
    }


    /**
     * Every service key gets the same SyncDisabled failure.
     */
    private fun getFailureSyncDisabled(services: Map<DeviceInfo, DeviceDataService>): Map<DeviceInfo, Result<HealthLogs>> =
        services.keys.associateWith {
            Result.Failure(
                error = HealthError.DataSyncFailure(
                    HealthError.DataSyncFailureReason.SyncDisabled,
                )
            )
        }

    /**
     * Every service key gets the same SyncInProgress failure.
     */
    private fun getFailureSyncInProgress(services: Map<DeviceInfo, DeviceDataService>): Map<DeviceInfo, Result<HealthLogs>> =
        services.keys.associateWith {
            Result.Failure(
                error = HealthError.DataSyncFailure(
                    HealthError.DataSyncFailureReason.SyncInProgress,
                )
            )
        }

    private fun getSerialNumbers(services: Map<DeviceInfo, DeviceDataService>): Set<String> =
        services.keys.map { it.serialNumber }.toSet()

    override fun onConnected(device: HCHealthDevice) {
        // Runs as a child of parentJob. Cancellation is logged and not passed on.
        launch {
            try {
                enableSyncForDeviceIfNeeded(device)
            } catch (e: CancellationException) {
                logE(TAG, "[SYNC] enable sync for disabled device Job is canceled")
            }
        }
    }

    private suspend fun enableSyncForDeviceIfNeeded(device: HCHealthDevice) {
        // Nothing is done when the sync setting is off.
        if (syncSettingsManager.isSyncEnabled == false) {
            return
        }
        val serial = device.serialNumber
        // Sequence numbers are re-read only when this serial's stored flag is false, which puts a
        // connecting device that was left disabled back into sync.
        for ((_, isEnabled) in dataStorage.getSyncEnabledStates(setOf(serial))) {
            if (!isEnabled) {
                syncSeqNumbersForDevice(serial)
            }
        }
    }

    private suspend fun syncSeqNumbersForDevice(serial: String) {
        // If no service has this serial, nothing is synced, but the keeper is still stored below.
        deviceServices.filterKeys { it.serialNumber == serial }.forEach { (info, _) ->
            val result = deviceSynchronizer
                .syncSeqNumbersAndSetAsCurrent(info, synchronizedDataKeeper)
            if (result.isSuccess) {
                logD(
                    TAG,
                    "[SYNC] Syncing sequence numbers for device ${serial} succeeded."
                )
            } else {
                logD(
                    TAG,
                    "[SYNC] Syncing sequence numbers for device ${serial} failed."
                )
            }
            dataStorage.setIsSyncEnabled(serial, result.isSuccess)
        }
        synchronizedDataKeeper.store()
    }

    /**
     * Disconnection needs no sync work.
     */
    override fun onDisconnected(device: HCHealthDevice) {}
}

/*
 * Implements the health service by checking arguments, delegating the work and turning exceptions
 * into HealthError values. Log and statistic queries run synchronously, check the interval and
 * wrap the delegate's answer in Result. Write, delete and metadata calls launch a coroutine on the
 * injected dispatcher and report through a completion callback. Live-value calls block in
 * runBlocking and go through LiveValueManager after checking the start date and the sync setting.
 * Profile calls pass straight to HealthProfileService. Listeners hear about log deletion, and a
 * sync-setting observer cancels live subscriptions when sync is disabled, until dispose
 * unregisters it.
 */
package com.galvemex.health.component.service

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.component.exception.IllegalDeviceSetException
import com.galvemex.health.component.exception.InvalidDateException
import com.galvemex.health.component.exception.InvalidDateIntervalException
import com.galvemex.health.component.exception.NoHealthProfileException
import com.galvemex.health.component.exception.SyncDisabledException
import com.galvemex.health.component.exception.UnexpectedApiCallException
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.NoPhoneEarDeviceException
import com.galvemex.health.component.service.live.manager.LiveValueManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.component.service.sync.HealthError.InvalidArgumentReason
import com.galvemex.health.component.service.sync.HealthError.InvalidRequestReason
import com.galvemex.health.component.service.sync.HealthError.LiveValueFailureReason
import com.galvemex.health.component.service.sync.HealthError.StatisticsFailureReason
import com.galvemex.health.component.service.sync.SyncController
import com.galvemex.health.component.service.sync.state.SyncEnabledState
import com.galvemex.health.component.service.sync.state.isDisabled
import com.galvemex.health.component.service.sync.state.SyncSettingsManager
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.device.HealthProfileService
import com.galvemex.health.extensions.messageOrEmpty
import com.galvemex.health.features.FeatureSuppressedException
import com.galvemex.health.features.HealthFeatureLive
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.AverageStatisticsTimeUnit
import com.galvemex.health.log.DeleteHealthLogOptions
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.log.HealthLogMetadata
import com.galvemex.health.log.calculateDivider
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.Source
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.profile.HealthProfile
import com.galvemex.health.utils.DateTimeUtils
import com.galvemex.health.utils.observable.Observable
import java.time.ZoneId
import java.util.Date
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

private const val TAG = "HealthServiceInternalImpl"

internal class HealthServiceInternalImpl(
    private val dispatcher: CoroutineDispatcher,
    private val coordinator: DataCoordinator,
    private val syncSettingsManager: SyncSettingsManager,
    private val supportedFeaturesHandler: SupportedFeaturesHandler,
    private val healthServiceDelegate: HealthServiceDelegate,
    private val healthProfileService: HealthProfileService,
    private val liveValueManager: LiveValueManager,
    private val deviceManager: DeviceManager,
    private val syncController: SyncController
) : HealthServiceInternal, CoroutineScope {

    /**
     * The getter runs on every access, so each launch gets a fresh Job; the launched coroutines
     * share no parent job and are not cancelled as a group, and dispose does not cancel them.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + Job()

    /**
     * Only dispose sets this, after the live manager is disposed; no method in this class reads
     * it.
     */
    override var disposed = false
        private set

    /**
     * Only a disabled state acts: every current live subscription is cancelled with a SyncDisabled
     * failure. The cancel call is launched because the observer itself does not suspend.
     */
    private val syncEnabledStateObserver: (SyncEnabledState) -> Unit = { syncEnabledState ->
        if (syncEnabledState.isDisabled()) {
            launch {
                liveValueManager.cancelAllCurrentSubscriptions(
                    HealthError.LiveValueFailure(LiveValueFailureReason.SyncDisabled)
                )
            }
        }
    }

    /**
     * Registered while the object is built, so live subscriptions are watched from the start; the
     * token is kept so that dispose can unregister the observer.
     */
    private val syncEnabledStateObserverToken = syncSettingsManager.syncEnabledState
        .register(syncEnabledStateObserver)

    /**
     * Being a set, adding the same listener twice has no extra effect and it is told once; dispose
     * clears the set.
     */
    private val healthServiceEventListeners: MutableSet<HealthServiceEventListener> = mutableSetOf()

    override fun <T : HealthValue<T>> getHealthLog(
        request: HealthDataRequest
    ): Result<Map<DeviceInfo, HealthLog<T>>> {
        // Any throwable, including the interval check's, becomes a Failure; e.g. a start after the
        // end gives InvalidArgument with IncorrectDateInterval.
        return try {
            checkInterval(request.interval)
            Result.Success(healthServiceDelegate.getHealthLog(request))
        } catch (e: Throwable) {
            Result.Failure(resolveHealthError(e))
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun <T : HealthValue<T>> writeHealthLog(
        log: HealthLog<T>,
        interval: DateInterval,
        metricType: MetricType,
        completion: (Result<Unit>) -> Unit
    ) {
        // groupBy keeps the order in which devices first appear and the item order within each
        // device; e.g. items from devices A, B, A give A with items 1 and 3, and B with item 2.
        launch {
            val groupedItems = log.items.groupBy { it.context.deviceInfo }
            val preparedLog = groupedItems.mapValues { group ->
                HealthLog<T>(group.value)
            }

            // Written as EXTERNAL source data; completion is called when the save returns, and a
            // thrown exception is reported as a failure result.
            val result: Result<Unit> = try {
                coordinator.saveHealthLog(Source.EXTERNAL, interval.interval, metricType, preparedLog)
                Result.Success(Unit)
            } catch (exception: Exception) {
                Result.Failure(HealthError.InternalFailure(exception.messageOrEmpty()))
            }

            completion(result)
        }
    }

    override fun getHealthLogMetadata(
        type: MetricType,
        interval: DateInterval,
        completion: (HealthLogMetadata) -> Unit
    ) {
        logD(TAG, "getHealthLogMetadata: before launch")

        // launch returns at once, so the caller is not blocked and completion runs later on the
        // dispatcher. If getHealthLogMetadata throws, completion is not called.
        launch {
            logD(TAG, "getHealthLogMetadata: in launch, before completion")

            val metadata = coordinator.getHealthLogMetadata(type, interval.interval)
            completion(metadata)

            logD(TAG, "getHealthLogMetadata: in launch, after completion")
        }

        logD(TAG, "getHealthLogMetadata: after launch")
    }

    override fun deleteHealthLog(
        options: DeleteHealthLogOptions,
        completion: (HealthError?) -> Unit
    ) {
        launch {
            // The when is exhaustive over the option types. All deletes every log, and with
            // shouldRebootDevices it also reboots; UnknownStartDate clears only legacy records.
            val error = when (options) {
                is DeleteHealthLogOptions.All -> {
                    if (options.shouldRebootDevices) deleteAllHealthLogsWithReboot() else deleteAllHealthLogs()
                }
                is DeleteHealthLogOptions.UnknownStartDate -> deleteHealthLogsWithUnknownStartDate()
            }

            completion(error)
        }
    }

    @Deprecated("This method is deprecated")
    override fun deleteHealthLog(completion: (HealthError?) -> Unit) {
        // Behaves the same as DeleteHealthLogOptions.All without a reboot.
        launch {
            val error = deleteAllHealthLogs()

            completion(error)
        }
    }

    override fun <T : HealthValue<T>> total(
        type: MetricType,
        interval: DateInterval,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, T?>> {
        return try {
            // The request carries only the type and time range, with no device filter; isCombined
            // is passed to the delegate to choose combined or per-device values.
            checkInterval(interval)
            val request = HealthDataRequest.Builder(type)
                .setTimeRange(start = interval.start, end = interval.end)
                .build()

            Result.Success(healthServiceDelegate.total<T>(request, isCombined))
        } catch (throwable: Throwable) {
            Result.Failure(resolveHealthError(throwable))
        }
    }

    override fun <T : HealthValue<T>> average(
        type: MetricType,
        interval: DateInterval,
        timeUnit: AverageStatisticsTimeUnit,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, T?>> {
        return try {
            checkInterval(interval)
            val request = HealthDataRequest.Builder(type)
                .setTimeRange(start = interval.start, end = interval.end)
                .build()

            // The divider depends on both the time unit and the interval, and goes to the delegate
            // unchanged; if it throws, the error is mapped like any other.
            val divider = timeUnit.calculateDivider(interval)
            Result.Success(healthServiceDelegate.average<T>(request, isCombined, divider))
        } catch (throwable: Throwable) {
            Result.Failure(resolveHealthError(throwable))
        }
    }

    override fun <T : HealthValue<T>> breakdown(
        type: MetricType,
        timeUnit: TimeUnit,
        interval: DateInterval,
        timeZoneId: ZoneId,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, HealthValueBreakdown<T>>> {
        return try {
            // Same validation and request as total; the time unit and zone only decide how the
            // delegate splits the range.
            checkInterval(interval)
            val request = HealthDataRequest.Builder(type)
                .setTimeRange(start = interval.start, end = interval.end)
                .build()

            Result.Success(
                healthServiceDelegate.breakdown(
                    request,
                    timeUnit,
                    timeZoneId,
                    isCombined
                )
            )
        } catch (throwable: Throwable) {
            Result.Failure(resolveHealthError(throwable))
        }
    }

    override fun <T : HealthValue<T>> getLiveValue(
        from: Date,
        isCombined: Boolean,
        type: MetricType,
        subscription: Subscription<T>
    ): HealthError? = runBlocking {
        // runBlocking holds the calling thread until the manager returns. The start date is
        // checked before the sync setting, so a future date reports IncorrectDateInterval even
        // while sync is off. The manager's result is returned as is.
        try {
            checkFromDate(from)
            checkLiveValueSyncEnabledState(syncSettingsManager.isSyncEnabled)

            liveValueManager.getLiveValue(from, isCombined, type, subscription)
        } catch (throwable: Throwable) {
            resolveLiveObservingHealthError(throwable)
        }
    }

    override fun <T : HealthValue<T>> startLiveValueObserving(
        request: HealthLiveDataRequest,
        subscription: Subscription<T>
    ): Result<UUID> = runBlocking {
        // The same checks as getLiveValue; the UUID in a successful result is what
        // stopLiveValueObserving later needs.
        try {
            checkFromDate(request.from)
            checkLiveValueSyncEnabledState(syncSettingsManager.isSyncEnabled)

            liveValueManager.startLiveValueObserving(request, subscription)
        } catch (throwable: Throwable) {
            Result.Failure(resolveLiveObservingHealthError(throwable))
        }
    }

    /**
     * Blocks the caller until the manager has stopped the subscription.
     */
    override fun stopLiveValueObserving(subscriber: UUID): Unit = runBlocking {
        liveValueManager.stopLiveValueObserving(subscriber)
    }

    /**
     * Returns the handler's observable itself, so observers see later changes to supported live
     * metrics.
     */
    override fun getDevicesSupportedLiveMetrics(): Observable<Map<DeviceInfo, Set<HealthFeatureLive>>> {
        return supportedFeaturesHandler.supportedLiveMetrics
    }

    override fun getDevicesLatestAvailableLiveMetrics(): Observable<Map<DeviceInfo, Set<HealthFeatureLive>>> {
        return supportedFeaturesHandler.latestAvailableLiveMetrics
    }

    /**
     * Every profile member below forwards directly to healthProfileService, with no checks or
     * error mapping.
     */
    override var userProfile: HealthProfile?
        get() = healthProfileService.userProfile
        set(value) {
            healthProfileService.userProfile = value
        }

    override fun getHealthProfile(date: Date): HealthProfile? {
        return healthProfileService.getHealthProfile(date)
    }

    override fun getHealthProfileHistory(completion: (Map<Date, HealthProfile?>) -> Unit) {
        healthProfileService.getHealthProfileHistory(completion)
    }

    override fun writeHealthProfileHistory(
        history: Map<Date, HealthProfile>,
        completion: (HealthError?) -> Unit
    ) {
        healthProfileService.writeHealthProfileHistory(history, completion)
    }

    override fun deleteHealthProfileHistory(
        preserveCurrentProfile: Boolean,
        completion: (HealthError?) -> Unit
    ) {
        healthProfileService.deleteHealthProfileHistory(preserveCurrentProfile, completion)
    }

    @Suppress("TooGenericExceptionCaught")
    override fun deleteAllData(completion: (HealthError?) -> Unit) {
        // The steps run in order and the first exception skips the rest; e.g. if clearAllData
        // throws, current devices are not stored and the sync state is not reset. The error is
        // reported as InternalFailure.
        launch {
            val error: HealthError? = try {
                syncController.cancelPendingSync()
                coordinator.clearAllData()
                deviceManager.storeCurrentDevices()
                syncController.dropSyncStateToDefault()

                null
            } catch (exception: Exception) {
                HealthError.InternalFailure(exception.messageOrEmpty())
            }

            completion(error)
        }
    }

    @Throws(InterruptedException::class)
    override fun dispose() {
        // The live manager is disposed first, with the thread blocked until it finishes; disposed
        // is set last, so it stays false if an earlier step throws.
        runBlocking {
            liveValueManager.dispose()
        }

        healthServiceEventListeners.clear()
        syncEnabledStateObserverToken.unregister()

        disposed = true
    }

    override fun addEventListener(eventListener: HealthServiceEventListener) {
        healthServiceEventListeners.add(eventListener)
    }

    override fun removeEventListener(eventListener: HealthServiceEventListener) {
        healthServiceEventListeners.remove(eventListener)
    }

    @Throws(InvalidDateException::class)
    private fun checkFromDate(date: Date) {
        // Any date up to the end of the current day passes, past dates included; e.g. a start at
        // midnight tomorrow throws.
        val end = DateTimeUtils.getEndOfDay(Date())

        if (date > end) {
            throw InvalidDateException("Dispatched date: $date can't be less then $end")
        }
    }

    @Throws(InvalidDateIntervalException::class)
    private fun checkInterval(interval: DateInterval) {
        // Equal start and end pass, so a zero-length interval is accepted.
        if (interval.start > interval.end) {
            throw InvalidDateIntervalException(
                "Dispatched interval's start date: ${interval.start} " +
                        "must be less than end: ${interval.end}"
            )
        }
    }

    @Throws(SyncDisabledException::class)
    private fun checkLiveValueSyncEnabledState(isSyncEnabled: Boolean) {
        if (!isSyncEnabled) {
            throw SyncDisabledException()
        }
    }

    /**
     * Used for logs and statistics. SyncDisabledException and NoPhoneEarDeviceException are not
     * listed, so they fall to InternalFailure. UnexpectedApiCallException maps to
     * IncorrectHealthValue here but to Unsupported in the live mapping below.
     */
    private fun resolveHealthError(throwable: Throwable): HealthError {
        return when (throwable) {
            is InvalidDateException, is InvalidDateIntervalException -> {
                HealthError.InvalidArgument(InvalidArgumentReason.IncorrectDateInterval)
            }
            is FeatureSuppressedException -> {
                HealthError.InvalidRequest(InvalidRequestReason.Unsupported)
            }
            is UnexpectedApiCallException -> {
                HealthError.InvalidArgument(InvalidArgumentReason.IncorrectHealthValue)
            }
            is NoHealthProfileException -> {
                HealthError.StatisticsFailure(StatisticsFailureReason.NoHealthProfile)
            }
            else -> {
                HealthError.InternalFailure(throwable.messageOrEmpty())
            }
        }
    }

    /**
     * Used for live calls, with live-specific reasons for sync, phone-ear and profile failures.
     * FeatureSuppressedException is not listed here, so it becomes InternalFailure.
     */
    private fun resolveLiveObservingHealthError(throwable: Throwable): HealthError {
        return when (throwable) {
            is InvalidDateException, is InvalidDateIntervalException -> {
                HealthError.InvalidArgument(InvalidArgumentReason.IncorrectDateInterval)
            }
            is UnexpectedApiCallException, is IllegalDeviceSetException -> {
                HealthError.InvalidRequest(InvalidRequestReason.Unsupported)
            }
            is NoPhoneEarDeviceException -> {
                HealthError.LiveValueFailure(LiveValueFailureReason.NoPhoneEarDevice)
            }
            is SyncDisabledException -> {
                HealthError.LiveValueFailure(LiveValueFailureReason.SyncDisabled)
            }
            is NoHealthProfileException -> {
                HealthError.LiveValueFailure(LiveValueFailureReason.NoHealthProfile)
            }
            else -> {
                HealthError.InternalFailure(throwable.messageOrEmpty())
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun deleteAllHealthLogs(): HealthError? {
        // Listeners are told through the non-suspending callback, and only after the delete
        // succeeds. A listener that throws makes this return InternalFailure even though the logs
        // are already deleted.
        return try {
            coordinator.deleteHealthLogs()
            healthServiceEventListeners.forEach { eventListener ->
                eventListener.onHealthLogsDeletedAsync()
            }

            null
        } catch (exception: Exception) {
            HealthError.InternalFailure(exception.messageOrEmpty())
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun deleteAllHealthLogsWithReboot(): HealthError? {
        // If any device is disconnected, nothing is deleted and NotConnected is returned.
        return if (deviceManager.getDisconnectedDevices().isNotEmpty()) {
            HealthError.CommunicationFailure(HealthError.CommunicationFailureReason.NotConnected)
        } else {
            try {
                coordinator.deleteHealthLogs()
            } catch (exception: Exception) {
                return HealthError.InternalFailure(exception.messageOrEmpty())
            }

            // Failures from turning off sync, from listeners or from the reboot are caught by
            // runCatching and dropped, so once deletion succeeds the result is null. Listeners get
            // the suspending callback and are awaited before the reboot.
            kotlin.runCatching {
                deviceManager.turnOffSyncForAllKnownDevices()
                healthServiceEventListeners.forEach { eventListener ->
                    eventListener.onHealthLogsDeleted()
                }
                coordinator.rebootDevices()
            }

            null
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun deleteHealthLogsWithUnknownStartDate(): HealthError? {
        return try {
            // Only legacy records are cleared, and no listener is told.
            coordinator.clearLegacyHealthRecords()

            null
        } catch (exception: Exception) {
            HealthError.InternalFailure(exception.messageOrEmpty())
        }
    }

    companion object {
        private const val TAG = "HealthServiceInternalImpl"
    }
}

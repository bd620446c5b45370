/*
 * Coordinates live health data subscriptions: each subscribe call gets a periodic SubscriptionTask
 * on a timer, fed by a SharedLiveResultManager that all subscribers of the same TaskType share.
 * Heart rate also starts measurement on the devices, a HeartRateTimeoutTask that repeats on its
 * own timer, and a LiveHeartRateCollector per TaskType. Other metrics get a polling task instead.
 * Three registries hold this state, and the public suspend entry points run under one Mutex, so
 * their registration, timeout updates and teardown do not interleave with each other. Cancelling
 * recomputes the shortest remaining period per type and tears down shared results, collectors and
 * measurement once no subscriber of that type is left.
 */
package com.galvemex.health.component.service.live.subscription

import com.galvemex.health.MetricType
import com.galvemex.health.component.service.live.task.TaskType
import java.util.concurrent.TimeUnit
import com.galvemex.health.common.Result
import com.galvemex.health.component.DistanceCorrector
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.HealthPeriodicalTaskFactory
import com.galvemex.health.component.service.live.LiveHeartRateCollector
import com.galvemex.health.component.service.live.NoPhoneEarDeviceException
import com.galvemex.health.component.service.live.TimerProvider
import com.galvemex.health.component.service.live.manager.LiveDataStorageManager
import com.galvemex.health.component.service.live.manager.sharedresult.AmbientTimeSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.HeartRateSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.PollingTaskSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.SharedLiveResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.SingleTypeSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.StreamingTimeSharedResultManager
import com.galvemex.health.component.service.live.task.HealthPeriodicalTask
import com.galvemex.health.component.service.live.task.HeartRateTimeoutTask
import com.galvemex.health.component.service.live.task.SubscriptionTask
import com.galvemex.health.component.service.live.task.polling.PollingTask
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.DeviceInternal
import com.galvemex.health.model.isAnySuccess
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.HealthValue
import java.util.Timer
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Timeout passed to enableLiveHeartRateMeasurements and to HeartRateTimeoutTask; the period below
 * converts it as seconds.
 */
const val HEART_RATE_TIMEOUT = 30
private const val HR_SCHEDULE_DIFF = 5
/**
 * Repeat period of the heart-rate timeout task: (30 - 5) s = 25 s = 25 000 ms, so each repeat
 * comes 5 s earlier than the 30 s timeout value it is paired with.
 */
val HEART_RATE_TIMEOUT_TASK_PERIOD_MILLIS =
    TimeUnit.SECONDS.toMillis((HEART_RATE_TIMEOUT - HR_SCHEDULE_DIFF).toLong())

private const val TAG = "SubscriptionManager"

/**
 * Gives ambient-time and streaming-time one shared key, Multiple(AMBIENT_TIME_STATISTICS,
 * isCombined), and keeps isCombined so combined and non-combined pollers stay apart. For example,
 * Single(STREAMING_TIME, true) becomes Multiple(AMBIENT_TIME_STATISTICS, true). Every other type
 * is returned unchanged.
 */
internal fun TaskType.adjustToMultiTaskType(): TaskType = when (this.metricType) {
    MetricType.AMBIENT_TIME_STATISTICS,
    MetricType.STREAMING_TIME -> {
        TaskType.Multiple(MetricType.AMBIENT_TIME_STATISTICS, this.isCombined)
    }
    else -> this
}

/**
 * timerProvider, timersFactory and distanceCorrector default to instances built from the other
 * arguments. metricServices is not kept as a property and is only used to build the default
 * factory.
 */
internal class SubscriptionManager(
    metricServices: Map<MetricType, IMetricService<*>>,
    private val deviceManager: DeviceManager,
    private val featuresHandler: SupportedFeaturesHandler,
    private val dataCoordinator: DataCoordinator,
    private val liveDataStorageManager: LiveDataStorageManager,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val timerProvider: TimerProvider = TimerProvider(),
    private val timersFactory: HealthPeriodicalTaskFactory = HealthPeriodicalTaskFactory(
        deviceManager, dataCoordinator, featuresHandler, metricServices
    ),
    private val distanceCorrector: DistanceCorrector = DistanceCorrector(dataCoordinator),
) {
    /**
     * Non-null while measurement is running on the devices. Its isCombined says whether that
     * measurement was started for the phone ear alone or for all devices.
     */
    var heartRateTimeoutTask: HeartRateTimeoutTask? = null
        private set

    /**
     * Keyed by TaskType. For ambient and streaming it holds both the per-metric wrapper under the
     * Single key and the poller they share under the adjusted Multiple key.
     */
    val sharedResultRegistry = SharedResultRegistry()
    /**
     * Keyed by the subscriber UUID. Several tasks can share one TaskType, each with its own
     * period.
     */
    val subscriptionTasksRegistry: SubscriptionTasksRegistry = SubscriptionTasksRegistry()
    /**
     * Keyed by heart-rate TaskType. An entry is added only after configureHeartRateMeasurement has
     * reported no error for that type.
     */
    val collectorsRegistry: CollectorsRegistry = CollectorsRegistry()
    /**
     * Serializes subscribe, cancel and cancelAllCurrentSubscriptions. A kotlinx Mutex is not
     * reentrant, so code that already holds it must not call cancel directly.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Latest device list pushed by the devices observer. It is read for distance correction and
     * handed to new heart-rate collectors. It starts empty and only the observer callback fills
     * it.
     */
    private val devices = mutableListOf<DeviceInternal>()
    /**
     * Registered at construction. Each emission replaces devices wholesale (clear, then addAll)
     * and then pushes the new list to every registered collector. stopDevicesObserving undoes the
     * registration.
     */
    private val devicesObserverToken = deviceManager.devicesObservable.register(
        { devicesToUpdate ->
            logD(TAG, "Devices changed:")
            devicesToUpdate.forEach { logD(TAG, it.toString()) }

            devices.clear()
            devices.addAll(devicesToUpdate)

            dispatchDevicesStatesToCollectors()
        },
        false
    )

    /** Subscribes a callback for given request, returning unique identifier representing the subscription.
     * If subscription is successful, result contains subscriber id, which can be later used to cancel subscription.
     * If operation fails, result contains corresponding error.
     */
    @Throws(NoPhoneEarDeviceException::class)
    suspend fun <T : HealthValue<T>> subscribe(subscription: Subscription<T>, request: HealthLiveDataRequest): Result<UUID> {
        mutex.withLock {
            // Always a Single key built from the request. Ambient and streaming are mapped to
            // their shared Multiple key inside the getOrCreate helpers.
            val type = TaskType.Single(request.type, request.isCombined)

            // Heart rate takes its own path: it may start measurement and a collector, it can
            // return Result.Failure, and it never calls updateTimeout.
            return if (request.type == MetricType.HEART_RATE) {
                scheduleHeartRateSubscriptionTask(type, subscription, request)
            } else {
                val sharedResult = when (type.metricType) {
                    // The ambient and streaming managers wrap a polling manager stored under
                    // type.adjustToMultiTaskType(). A second subscriber of either metric reuses
                    // that same poller.
                    MetricType.AMBIENT_TIME_STATISTICS -> getOrCreateAmbientTimeSharedResult(request, type)
                    MetricType.STREAMING_TIME -> getOrCreateStreamingTimeSharedResult(request, type)
                    else -> getOrCreateSharedResult<T>(request, type)
                }

                // Looked up before the new task is registered, so the new subscriber is not yet
                // counted here.
                val minPeriodTask = getMinPeriodSubscriptionBy(type)
                // Update frequency in shared result only if current subscription has lower frequency
                if (minPeriodTask == null || request.frequency < minPeriodTask.period) {
                    // Example: existing periods 10 and 5 with request.frequency 2 lowers the
                    // shared timeout to 2, while frequency 8 leaves it at 5. The first subscriber
                    // of a type always sets it.
                    sharedResult.updateTimeout(request.frequency)
                }

                // The shared result is fully set up before the task is created, so the returned
                // UUID always names a scheduled, registered task.
                val uuid = scheduleSubscriptionTask(sharedResult, subscription, request)
                Result.Success(uuid)
            }
        }
    }

    /**
     * Cancels the subscription identified by the provided [subscriber] id.
     * Returns the removed [SubscriptionTask] if it was found, otherwise null.
     */
    suspend fun cancel(subscriber: UUID): SubscriptionTask<*, *>? = mutex.withLock {
        // An unknown or already-cancelled id removes nothing, skips all cleanup and returns null.
        val task = subscriptionTasksRegistry.remove(subscriber)
        task?.let {
            // The task is removed and cancelled first, so the per-type cleanup below only sees the
            // subscribers that remain.
            it.cancel()

            val type = it.type
            when (type.metricType) {
                MetricType.AMBIENT_TIME_STATISTICS,
                MetricType.STREAMING_TIME -> onCancelAmbientOrStreamingTime(type)
                MetricType.HEART_RATE -> onCancelHeartRate(type)
                else -> onCancelSubscriptionTask(type)
            }
        }
        task
    }

    /**
     * Tears heart rate down only when no subscription of the same type (same isCombined) remains.
     * It drops that type's shared result, stops its collector, and then lets
     * checkAndStopHeartRateTimeoutTask narrow or stop the device measurement. That last step can
     * throw NoPhoneEarDeviceException.
     */
    private fun onCancelHeartRate(type: TaskType) {
        val atLeastOneSubscriptionToCancelExist = getMinPeriodSubscriptionBy(type) != null
        if (!atLeastOneSubscriptionToCancelExist) {
            sharedResultRegistry.remove(type)?.cancel()
            discardHeartRateCollecting(type)
            checkAndStopHeartRateTimeoutTask()
        }
    }

    /**
     * Ambient and streaming share one poller, so the remaining subscribers of both sibling types
     * with the same isCombined are checked before the poller is touched.
     */
    private fun onCancelAmbientOrStreamingTime(type: TaskType) {
        // Pair of (ambient, streaming) Single types with the cancelled type's isCombined. Any
        // other metric throws UnsupportedOperationException.
        val requiredTypes: Pair<TaskType, TaskType> = when (type.metricType) {
            MetricType.STREAMING_TIME -> Pair(
                TaskType.Single(MetricType.AMBIENT_TIME_STATISTICS, type.isCombined),
                type
            )
            MetricType.AMBIENT_TIME_STATISTICS -> Pair(
                type,
                TaskType.Single(MetricType.STREAMING_TIME, type.isCombined)
            )
            else -> throw UnsupportedOperationException("This method is not intended for MetricType ${type.metricType::class.simpleName}")
        }

        val tasks = mutableListOf<SubscriptionTask<*, *>>()
        getMinPeriodSubscriptionBy(requiredTypes.first)?.let(tasks::add)
        getMinPeriodSubscriptionBy(requiredTypes.second)?.let(tasks::add)

        // The shared poller lives under the Multiple key, not under the cancelled type's Single
        // key.
        val sharedResultAmbiStream = sharedResultRegistry.get(type.adjustToMultiTaskType())
        if (tasks.isEmpty()) {
            // With no subscriber of either metric left, the shared poller is cancelled.
            sharedResultAmbiStream?.cancel()
        } else {
            // Example: an ambient subscriber with period 10 and a streaming subscriber with period
            // 4 remain, so the poller's timeout becomes 4.
            val minPeriod: Double = tasks.minOf { it.period }
            sharedResultAmbiStream?.updateTimeout(minPeriod)
        }
    }

    /**
     * For single-metric polling: once the last subscriber of this type is gone, the shared result
     * is cancelled. Otherwise its timeout is reset to the shortest remaining period, which can
     * raise it. Example: with periods 2 and 10, cancelling the 2 sets the timeout to 10.
     */
    private fun onCancelSubscriptionTask(type: TaskType) {
        val minPeriodTask = getMinPeriodSubscriptionBy(type)
        val sharedResult = sharedResultRegistry.get(type)
        if (minPeriodTask == null) {
            sharedResult?.cancel()
        } else {
            sharedResult?.updateTimeout(minPeriodTask.period)
        }
    }

    /**
     * Errors go out first, while every task is still registered. cancelAllSubscriptions then
     * empties the registries, so the order matters for notifyAllSubscribersWithError to find
     * anyone.
     */
    suspend fun cancelAllCurrentSubscriptions(error: HealthError) {
        mutex.withLock {
            notifyAllSubscribersWithError(error)
            cancelAllSubscriptions()
        }
    }

    /**
     * Makes sure measurement and a collector exist for this type, then attaches the subscriber to
     * the type's HeartRateSharedResultManager. It throws NoPhoneEarDeviceException for a combined
     * request when no phone ear is connected.
     */
    @Throws(NoPhoneEarDeviceException::class)
    private fun <T : HealthValue<T>> scheduleHeartRateSubscriptionTask(
        type: TaskType,
        subscription: Subscription<T>,
        request: HealthLiveDataRequest
    ): Result<UUID> {
        val error = handleHearRateSubscription(type)
        return if (error != null) {
            Result.Failure(error)
        } else {
            // Normally present here, because handleHearRateSubscription either found a collector
            // or registered one before returning null.
            val collector = collectorsRegistry.get(type)
            if (collector != null) {
                // Unlike polled metrics, no timeout is set on this shared result.
                val sharedResult = getOrCreateSharedResult(collector, type)
                val uuid = scheduleSubscriptionTask<T>(sharedResult, subscription, request)
                Result.Success(uuid)
            } else {
                Result.Failure(HealthError.InternalFailure("No collector found for observing live heart rate"))
            }
        }
    }

    /**
     * Reads the live task map; cancelAllSubscriptions clears it right after.
     */
    private fun notifyAllSubscribersWithError(error: HealthError) {
        subscriptionTasksRegistry.state.values.forEach {
            it.dispatchError(error)
        }
    }

    /**
     * Teardown order is subscription tasks, then shared results, then collectors, then measurement
     * on the devices. Each registry is cleared only after its forEach, because state is the
     * backing map and clearing it while iterating would throw ConcurrentModificationException.
     */
    private fun cancelAllSubscriptions() {
        logD(TAG, "Cancelling all current subscriptions.")

        // Stop all subscription tasks
        subscriptionTasksRegistry.apply {
            state.forEach { (type, task) ->
                task.cancel()
                logD(TAG, "Subscription: $type was cancelled.")
            }

            clear()
        }

        // Stop all shared result managers
        sharedResultRegistry.apply {
            state.forEach { (type, sharedResultManager) ->
                sharedResultManager.cancel()
                logD(TAG, "Shared result manager for metric type: $type was cancelled.")
            }

            clear()
        }

        // Stop all live heart rate collectors
        collectorsRegistry.apply {
            state.forEach { (type, collector) ->
                collector.stopCollecting()
                logD(TAG, "Live heart rate collector for metric type: $type was stopped.")
            }

            clear()
        }

        stopHeartRateMeasurement()
    }

    /**
     * Returns null when the type is ready, either because a collector already exists or because
     * measurement was configured and a new collector was started. On a configuration error nothing
     * is registered, so the next subscribe tries again.
     */
    @Throws(NoPhoneEarDeviceException::class)
    private fun handleHearRateSubscription(type: TaskType): HealthError? {
        val collector = collectorsRegistry.get(type)
        if (collector == null) {
            // Combined subscriptions listen only to the connected phone ear; non-combined ones use
            // every device in deviceManager.devicesInfo.
            val devicesInfo = if (type.isCombined) {
                listOf(
                    deviceManager.connectedPhoneEar
                        ?: throw NoPhoneEarDeviceException()
                )
            } else {
                deviceManager.devicesInfo
            }

            val error = configureHeartRateMeasurement(type, devicesInfo)
            if (error != null) {
                return error
            }

            startHeartRateCollector(type, devicesInfo)
        }

        return null
    }

    /**
     * Starts measurement if none is running, and widens a combined (phone-ear-only) measurement
     * when a non-combined type arrives; otherwise it keeps the running one. Example: with combined
     * measurement running, a non-combined subscribe stops it and starts over devicesInfo. With
     * non-combined measurement running, a combined subscribe returns null and the wider
     * measurement stays.
     */
    private fun configureHeartRateMeasurement(
        type: TaskType,
        devicesInfo: List<DeviceInfo>,
    ): HealthError? {

        val measurementResult = if (heartRateTimeoutTask == null) {
            startHeartRateMeasurement(devicesInfo, type.isCombined)
        } else if (heartRateTimeoutTask!!.isCombined && !type.isCombined) {
            stopHeartRateMeasurement()
            startHeartRateMeasurement(devicesInfo, type.isCombined)
        } else {
            return null
        }

        // false from startHeartRateMeasurement means no device reported success.
        return if (measurementResult) {
            null
        } else {
            HealthError.CommunicationFailure(
                reason = HealthError.CommunicationFailureReason.OperationFailure(
                    message = "An error occurred while requesting start of emission of live HR values."
                )
            )
        }
    }

    /**
     * Only unregisters the observer; devices and the collectors keep the last list they received.
     */
    fun stopDevicesObserving() {
        devicesObserverToken.unregister()
    }

    /**
     * Called from the devices observer after devices has been replaced.
     */
    private fun dispatchDevicesStatesToCollectors() {
        collectorsRegistry.state.values.forEach {
            it.setDeviceStates(devices)
        }
    }

    /**
     * Matches on full TaskType equality, so isCombined counts. Callers treat null as "the last
     * subscriber of this type is gone".
     */
    private fun getMinPeriodSubscriptionBy(type: TaskType): SubscriptionTask<*, *>? {
        return subscriptionTasksRegistry.state.values
            .filter { it.type == type }
            .minByOrNull { it.period }
    }

    /**
     * Returns the manager under this key, creating a polling-backed one at request.frequency if
     * none is there. The as? cast gives null for a missing key and for a key holding another
     * manager class; in both cases a new manager replaces the entry.
     */
    private fun <T : HealthValue<T>> getOrCreateSharedResult(
        request: HealthLiveDataRequest,
        type: TaskType
    ): SingleTypeSharedResultManager<T> {
        var sharedResultManager = sharedResultRegistry.get(
            type,
        ) as? SingleTypeSharedResultManager<T>

        if (sharedResultManager == null) {
            val task = createPollingTask<T>(request)
            sharedResultManager = PollingTaskSharedResultManager(request.frequency, liveDataStorageManager, task)
            sharedResultRegistry.add(type, sharedResultManager)
        }

        return sharedResultManager
    }

    /**
     * Heart-rate variant: wraps the type's collector instead of a polling task. Any non-heart-rate
     * type throws IllegalArgumentException.
     */
    private fun getOrCreateSharedResult(
        collector: LiveHeartRateCollector,
        type: TaskType
    ): HeartRateSharedResultManager {
        if (type.metricType != MetricType.HEART_RATE) {
            throw IllegalArgumentException("For MetricType ${type.metricType::class.simpleName} should not be used in this method")
        }

        var sharedResultManager = sharedResultRegistry.get(type) as? HeartRateSharedResultManager

        if (sharedResultManager == null) {
            sharedResultManager = HeartRateSharedResultManager(collector)
            sharedResultRegistry.add(type, sharedResultManager)
        }

        return sharedResultManager
    }

    /**
     * Returns the ambient wrapper stored under the Single key. When the wrapper is created, it
     * wraps the poller under the Multiple key, which is reused if a streaming subscriber created
     * it first.
     */
    private fun getOrCreateAmbientTimeSharedResult(
        request: HealthLiveDataRequest,
        type: TaskType
    ): AmbientTimeSharedResultManager {
        var sharedResultManager = sharedResultRegistry.get(type) as? AmbientTimeSharedResultManager

        if (sharedResultManager == null) {
            sharedResultManager = AmbientTimeSharedResultManager(
                getOrCreateSharedResult(request, type.adjustToMultiTaskType())
            )

            sharedResultRegistry.add(type, sharedResultManager)
        }

        return sharedResultManager
    }

    /**
     * Streaming counterpart of the ambient lookup. Both wrappers end on the same Multiple-key
     * poller, so whichever request comes first decides its polling task and initial timeout.
     */
    private fun getOrCreateStreamingTimeSharedResult(
        request: HealthLiveDataRequest,
        type: TaskType
    ): StreamingTimeSharedResultManager {
        var sharedResultManager = sharedResultRegistry.get(type) as? StreamingTimeSharedResultManager

        if (sharedResultManager == null) {
            sharedResultManager = StreamingTimeSharedResultManager(
                getOrCreateSharedResult(request, type.adjustToMultiTaskType())
            )

            sharedResultRegistry.add(type, sharedResultManager)
        }

        return sharedResultManager
    }

    /**
     * Builds the polling task behind a newly created shared result. Ordinals not listed below
     * throw UnsupportedOperationException.
     */
    private fun <T : HealthValue<T>> createPollingTask(request: HealthLiveDataRequest): PollingTask<T> {
        // Selection by MetricType ordinal
        return when (request.type.ordinal) {
            3, 9 -> createCommonPollingTask(request)
            // Only this branch builds a Distance task, so it is cast to the caller's
            // PollingTask<T>.
            2 -> createDistancePollingTask(request) as PollingTask<T>
            0, 1, 4, 7 -> createCommonPollingTask(request)
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * The UUID is created first so the task's unsubscribe closure can capture it. That closure
     * calls cancel(uuid), which waits on the mutex, so a call from the task while subscribe is
     * still running blocks until subscribe returns and the id is registered.
     */
    private fun <T : HealthValue<T>> scheduleSubscriptionTask(
        sharedResult: SharedLiveResultManager<*, *>,
        subscription: Subscription<T>,
        request: HealthLiveDataRequest
    ): UUID {
        val uuid = createUUID()
        val worker = timersFactory.createSubscriptionTask(
            sharedResult = sharedResult,
            subscription = subscription,
            request = request,
            unsubscribeClosure = { cancel(uuid) }
        )

        // The task is scheduled before it is registered. Its first run starts at delay 0 on the
        // shared subscription timer.
        scheduleOn(worker = worker, timer = timerProvider.subscriptionTimer)

        // add returns the key, so the same UUID is what the subscriber gets back.
        return subscriptionTasksRegistry.add(uuid, worker)
    }

    private fun <T : HealthValue<T>> createCommonPollingTask(request: HealthLiveDataRequest): PollingTask<T> {
        return timersFactory.createCommonPollingTask(request)
    }

    /**
     * Collects the serial numbers of known devices whose product key needs correction. With none,
     * including when devices is still empty, the plain common task is used.
     */
    private fun createDistancePollingTask(request: HealthLiveDataRequest): PollingTask<Distance> {
        val serialNumbers = devices
            .filter { distanceCorrector.needsCorrection(it.productKey) }
            .map { it.serialNumber }

        return if (serialNumbers.isEmpty()) {
            createCommonPollingTask(request)
        } else {
            timersFactory.createCorrectDistancePollingTask(request, serialNumbers)
        }
    }

    /**
     * Single-shot requests run once right away. Others run right away and then with a fixed delay
     * of periodMillis between runs, which is how java.util.Timer.schedule behaves with a period.
     */
    private fun schedule(timer: Timer, worker: HealthPeriodicalTask) {
        with(worker) {
            if (request.isSingleShot) {
                timer.schedule(task, 0)
            } else {
                timer.schedule(task, 0, periodMillis)
            }
        }
    }

    private fun scheduleOn(worker: HealthPeriodicalTask, timer: Timer) = schedule(timer, worker)

    private fun createUUID(): UUID {
        return UUID.randomUUID()
    }

    /**
     * Runs after the last subscriber of a heart-rate type leaves. While any non-combined
     * subscription remains, the all-devices measurement is kept. Otherwise measurement is
     * restarted on the phone ear alone if a combined subscription remains, or stopped if none
     * does. It throws NoPhoneEarDeviceException when a combined subscription remains but no phone
     * ear is connected.
     */
    private fun checkAndStopHeartRateTimeoutTask() {
        val allSubscriptionsExists = getMinPeriodSubscriptionBy(TaskType.Single(MetricType.HEART_RATE, false)) != null
        val phoneEarSubscriptionExists = getMinPeriodSubscriptionBy(TaskType.Single(MetricType.HEART_RATE, true)) != null

        if (!allSubscriptionsExists) {
            if (phoneEarSubscriptionExists) {
                // connect HR subscription to phone ear only
                val externalDevicesInfo = listOf(
                    deviceManager.connectedPhoneEar
                        ?: throw NoPhoneEarDeviceException()
                )
                stopHeartRateMeasurement()
                // The returned Boolean is ignored; if the start fails, heartRateTimeoutTask stays
                // null after the stop above.
                startHeartRateMeasurement(externalDevicesInfo, true)
            } else {
                stopHeartRateMeasurement()
            }
        }
    }

    /**
     * Enables live heart rate on the given devices and returns whether any device succeeded. On
     * success it stores a HeartRateTimeoutTask and schedules it at a fixed rate: first after 25
     * 000 ms, then every 25 000 ms.
     */
    private fun startHeartRateMeasurement(devicesInfo: List<DeviceInfo>, combined: Boolean): Boolean {
        logD(TAG, "HeartRate measurement action send TimerTask STARTED")

        val result = dataCoordinator
            .enableLiveHeartRateMeasurements(
                timeout = HEART_RATE_TIMEOUT,
                devices = devicesInfo
            )

        return result.isAnySuccess().apply {
            if (this) {
                heartRateTimeoutTask = HeartRateTimeoutTask(
                    timeout = HEART_RATE_TIMEOUT,
                    dataCoordinator = dataCoordinator,
                    devices = devicesInfo,
                    isCombined = combined
                )
                timerProvider.heartRateMeasurementsTimer.scheduleAtFixedRate(
                    heartRateTimeoutTask,
                    HEART_RATE_TIMEOUT_TASK_PERIOD_MILLIS,
                    HEART_RATE_TIMEOUT_TASK_PERIOD_MILLIS
                )
            }
        }
    }

    /**
     * Does nothing when no measurement is running. Otherwise it cancels the repeat task, disables
     * measurement on the same devices it was started for, and clears the field so
     * configureHeartRateMeasurement starts afresh next time.
     */
    private fun stopHeartRateMeasurement() {
        logD(TAG, "HeartRate measurement action send TimerTask STOPPED")

        heartRateTimeoutTask?.run {
            this.cancel()
            dataCoordinator.disableLiveHeartRateMeasurements(devices)
            heartRateTimeoutTask = null
        }
    }

    /**
     * The collector receives this manager's own devices list instance plus the devices to listen
     * to. It is started before it is registered.
     */
    private fun startHeartRateCollector(type: TaskType, devicesInfo: List<DeviceInfo>) {
        logD(TAG, "Live HeartRate notifications collecting STARTED, combined = ${type.isCombined}")
        val collector = LiveHeartRateCollector(coroutineDispatcher, devices, dataCoordinator, devicesInfo)
        collector.startCollecting()
        collectorsRegistry.add(type, collector)
    }

    /**
     * Removes and stops the type's collector; if the type has none, nothing happens.
     */
    private fun discardHeartRateCollecting(type: TaskType) {
        logD(TAG, "Live HeartRate notifications collecting STOPPED, combined = ${type.isCombined}")
        collectorsRegistry.remove(type)?.stopCollecting()
    }
}

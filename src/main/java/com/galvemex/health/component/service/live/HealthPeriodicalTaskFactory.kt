/*
 * Builds the task objects that serve live-value requests: createSubscriptionTask picks one timer
 * task class per metric type, and the two polling methods wrap the metric service registered for
 * the request's type. The device manager, data coordinator, features handler and service map are
 * held once and passed into every task created. Callers must pass a shared result manager and
 * subscription whose generic types match request.type, since the casts below check at most the
 * class and never the type arguments.
 */
package com.galvemex.health.component.service.live

import com.galvemex.health.MetricType
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.manager.sharedresult.AmbientTimeSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.HeartRateSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.SharedLiveResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.SingleTypeSharedResultManager
import com.galvemex.health.component.service.live.manager.sharedresult.StreamingTimeSharedResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.live.task.ActivityTimeLiveValueTimerTask
import com.galvemex.health.component.service.live.task.AmbientTimeLiveValueTimerTask
import com.galvemex.health.component.service.live.task.DistanceLiveValueTimerTask
import com.galvemex.health.component.service.live.task.EnergyLiveValueTimerTask
import com.galvemex.health.component.service.live.task.HeartRateLiveValueTimerTask
import com.galvemex.health.component.service.live.task.StepCountLiveValueTimerTask
import com.galvemex.health.component.service.live.task.StreamingTimeLiveValueTimerTask
import com.galvemex.health.component.service.live.task.SubscriptionTask
import com.galvemex.health.component.service.live.task.UsageTimeLiveValueTimerTask
import com.galvemex.health.component.service.live.task.polling.CommonPollingTask
import com.galvemex.health.component.service.live.task.polling.CorrectDistancePollingTask
import com.galvemex.health.component.service.live.task.polling.PollingTask
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.model.log.WearingTime

/**
 * Creates subscription and polling tasks for live values, passing them the components they need.
 */
internal class HealthPeriodicalTaskFactory(
    private val deviceManager: DeviceManager,
    private val dataCoordinator: DataCoordinator,
    private val featuresHandler: SupportedFeaturesHandler,
    private val metricServices: Map<MetricType, IMetricService<*>>
) {

    /**
     * sharedResult and subscription are cast to what the chosen task class expects. A manager of
     * the wrong class fails here with ClassCastException, while a wrong type argument is not
     * checked at this point and only shows up when the task uses a value.
     */
    fun createSubscriptionTask(
        sharedResult: SharedLiveResultManager<*, *>,
        subscription: Subscription<*>,
        request: HealthLiveDataRequest,
        unsubscribeClosure: suspend () -> Unit
    ): SubscriptionTask<*, *> {
        // Any MetricType value not listed below throws UnsupportedOperationException instead of
        // producing a task.
        val healthLiveSubscriptionTask = when (request.type) {
            // Usage time is reported as WearingTime, and this branch passes dataCoordinator before
            // featuresHandler, the reverse of the other branches that take both.
            MetricType.USAGE_TIME -> UsageTimeLiveValueTimerTask(
                sharedResult as SingleTypeSharedResultManager<WearingTime>,
                deviceManager,
                dataCoordinator,
                featuresHandler,
                request,
                subscription as Subscription<WearingTime>,
                unsubscribeClosure
            )
            MetricType.STEP_COUNT -> StepCountLiveValueTimerTask(
                sharedResult as SingleTypeSharedResultManager<StepCount>,
                deviceManager,
                featuresHandler,
                dataCoordinator,
                request,
                subscription as Subscription<StepCount>,
                unsubscribeClosure
            )
            // The heart-rate task is the only one built without featuresHandler, and it needs the
            // dedicated HeartRateSharedResultManager rather than a single-type manager.
            MetricType.HEART_RATE -> HeartRateLiveValueTimerTask(
                sharedResult as HeartRateSharedResultManager,
                deviceManager,
                dataCoordinator,
                request,
                subscription as Subscription<HeartRate>,
                unsubscribeClosure
            )
            MetricType.ENERGY -> EnergyLiveValueTimerTask(
                sharedResult as SingleTypeSharedResultManager<Energy>,
                deviceManager,
                featuresHandler,
                dataCoordinator,
                request,
                subscription as Subscription<Energy>,
                unsubscribeClosure
            )
            MetricType.DISTANCE -> DistanceLiveValueTimerTask(
                sharedResult as SingleTypeSharedResultManager<Distance>,
                deviceManager,
                featuresHandler,
                dataCoordinator,
                request,
                subscription as Subscription<Distance>,
                unsubscribeClosure
            )
            MetricType.ACTIVITY_LEVEL_TIME -> ActivityTimeLiveValueTimerTask(
                sharedResult as SingleTypeSharedResultManager<ActivityLevelTime>,
                deviceManager,
                featuresHandler,
                dataCoordinator,
                request,
                subscription as Subscription<ActivityLevelTime>,
                unsubscribeClosure
            )
            // Ambient time and streaming time each need their own manager class, so the manager
            // made for these types must be that class and not a SingleTypeSharedResultManager.
            MetricType.AMBIENT_TIME_STATISTICS -> AmbientTimeLiveValueTimerTask(
                sharedResult as AmbientTimeSharedResultManager,
                deviceManager,
                featuresHandler,
                dataCoordinator,
                request,
                subscription as Subscription<AmbientTimeStatistics>,
                unsubscribeClosure
            )
            MetricType.STREAMING_TIME -> StreamingTimeLiveValueTimerTask(
                sharedResult as StreamingTimeSharedResultManager,
                deviceManager,
                featuresHandler,
                dataCoordinator,
                request,
                subscription as Subscription<StreamingTime>,
                unsubscribeClosure
            )
            else -> throw UnsupportedOperationException()
        }

        return healthLiveSubscriptionTask
    }

    /**
     * With no service registered for request.type this throws IllegalArgumentException, so
     * metricServices must cover every polled type; T comes from the call site and is not checked
     * against the service.
     */
    fun <T : HealthValue<T>> createCommonPollingTask(request: HealthLiveDataRequest): PollingTask<T> =
        CommonPollingTask(
            deviceManager,
            dataCoordinator,
            metricServices[request.type] ?: throw IllegalArgumentException(),
            request
        )

    /**
     * The service is still chosen by request.type even though the task is typed for Distance; the
     * serial number list is handed to CorrectDistancePollingTask as given.
     */
    fun createCorrectDistancePollingTask(
        request: HealthLiveDataRequest,
        serialNumbersToCorrectDistance: List<String>
    ): PollingTask<Distance> =
        CorrectDistancePollingTask(
            deviceManager,
            dataCoordinator,
            metricServices[request.type] ?: throw IllegalArgumentException(),
            request,
            serialNumbersToCorrectDistance
        )
}

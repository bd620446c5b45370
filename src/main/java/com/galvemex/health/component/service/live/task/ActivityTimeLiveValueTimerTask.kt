/*
 * Subscription task for activity-level time that, on each run, swaps the live value for the
 * persisted total. For every device in the live result, it asks the metric service for the total
 * from request.from to the end of the current day. It then emits that total in place of the live
 * payload. Single-shot requests unsubscribe right after their first emission.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.MetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.manager.sharedresult.SingleTypeSharedResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.utils.DateTimeUtils
import kotlinx.coroutines.runBlocking
import java.util.Date

private const val TAG = "ActivityTimeLiveValueTT"

internal class ActivityTimeLiveValueTimerTask(
    sharedResult: SingleTypeSharedResultManager<ActivityLevelTime>,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<ActivityLevelTime>,
    unsubscribeClosure: suspend () -> Unit,
) : SubscriptionTask<ActivityLevelTime, ActivityLevelTime>(
    sharedResult,
    deviceManager,
    coordinator,
    subscription,
    unsubscribeClosure,
    request
) {
    /**
     * Each task has its own service instance, queried on every run with the request's isCombined
     * flag.
     */
    private val activityTimeService = MetricService<ActivityLevelTime>(
        deviceManager, coordinator, featuresHandler
    )

    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<ActivityLevelTime>>>) {
        // End of today per DateTimeUtils, so the queried range runs from the request start through
        // the whole current day.
        val endDate = DateTimeUtils.getEndOfDay(Date())
        val healthRequest = HealthDataRequest.Builder(request.type)
            .setTimeRange(request.from, endDate)
            .build()

        // runBlocking is used because taskRun cannot suspend; the calling thread waits until total
        // returns.
        val persistedResult = runBlocking {
            activityTimeService.total(healthRequest, request.isCombined)
        }

        logD(TAG, "Received live values for ${request.type}")
        liveResult.logLiveResults(TAG)
        persistedResult.logPersistedResult(TAG)

        // The live payload is ignored: the live result only decides which devices appear, and each
        // value becomes that device's persisted total. A device with no entry in the totals gets
        // ActivityLevelTime.INITIAL.
        subscription.onNext(liveResult.mapValues { (deviceInfo, result) ->
            result.map {
                LiveValue(persistedResult[deviceInfo] ?: ActivityLevelTime.INITIAL)
            }
        })
        // Single-shot tasks stop after one emission, and runBlocking waits for the unsubscribe
        // closure to finish.
        if (request.isSingleShot) {
            runBlocking {
                unsubscribeClosure()
            }
        }
    }
}

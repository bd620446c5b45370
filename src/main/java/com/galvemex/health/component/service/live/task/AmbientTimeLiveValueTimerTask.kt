/*
 * Subscription task for ambient time statistics. It sits on the ambient shared result, typed
 * AmbientAndStreamingTime, while its subscriber receives AmbientTimeStatistics. Each run asks the
 * ambient-time statistics service for the total from request.from to the end of today. For every
 * device in the live result, it emits that persisted total instead of the live value. Single-shot
 * requests unsubscribe after the first emission.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.ambienttime.AmbientTimeStatisticsServiceImpl
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.manager.sharedresult.AmbientTimeSharedResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.utils.DateTimeUtils
import kotlinx.coroutines.runBlocking
import java.util.Date

internal class AmbientTimeLiveValueTimerTask(
    sharedResult: AmbientTimeSharedResultManager,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<AmbientTimeStatistics>,
    unsubscribeClosure: suspend () -> Unit,
) : SubscriptionTask<AmbientAndStreamingTime, AmbientTimeStatistics>(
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
    private val ambientTimeService = AmbientTimeStatisticsServiceImpl(
        deviceManager, coordinator, featuresHandler
    )

    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<AmbientTimeStatistics>>>) {
        // End of today per DateTimeUtils, so the range covers the request start through the whole
        // current day.
        val endDate = DateTimeUtils.getEndOfDay(Date())
        val healthRequest = HealthDataRequest.Builder(request.type)
            .setTimeRange(request.from, endDate)
            .build()

        // Blocks the calling thread until the total is read, since taskRun cannot suspend.
        val persistedResult = runBlocking {
            ambientTimeService.total(healthRequest, request.isCombined)
        }

        liveResult.logLiveResults("AmbientTimeLiveValueTT")
        persistedResult.logPersistedResult("AmbientTimeLiveValueTT")

        // The live value only decides which devices appear and is otherwise replaced. A device
        // missing from the persisted totals gets AmbientTimeStatistics.INITIAL.
        subscription.onNext(liveResult.mapValues { (deviceInfo, result) ->
            result.map {
                LiveValue(persistedResult[deviceInfo] ?: AmbientTimeStatistics.INITIAL)
            }
        })
        // Single-shot requests stop after one emission, and runBlocking waits for the unsubscribe
        // closure to complete.
        if (request.isSingleShot) {
            runBlocking {
                unsubscribeClosure()
            }
        }
    }
}

private const val TAG = "AmbientTimeLiveValueTT"

/*
 * Builds each streaming-time update by combining the shared live fetch result with a persisted
 * total read from storage. On a tick where at least one device succeeded, SubscriptionTask.run
 * calls taskRun with the live map. taskRun then asks the MetricService for the total from the
 * request start to the end of today and emits one entry per device in that live map. A device that
 * succeeded gets the persisted total, and a device that failed keeps its failure. Single-shot
 * requests call the unsubscribe closure right after that first emission.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.MetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.manager.sharedresult.StreamingTimeSharedResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.features.SupportedFeaturesHandler
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.StreamingTime
import com.galvemex.health.utils.DateTimeUtils
import java.util.Date
import kotlinx.coroutines.runBlocking

private const val TAG = "StreamingTimeLiveValueTT"

internal class StreamingTimeLiveValueTimerTask(
    sharedResult: StreamingTimeSharedResultManager,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<StreamingTime>,
    unsubscribeClosure: suspend () -> Unit
) : SubscriptionTask<AmbientAndStreamingTime, StreamingTime>(
    sharedResult,
    deviceManager,
    coordinator,
    subscription,
    unsubscribeClosure,
    request
) {
    private val streamingTimeService = MetricService<StreamingTime>(deviceManager, coordinator, featuresHandler)

    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<StreamingTime>>>) {
        // The range ends at the end of the current day, so today's accumulated streaming time is
        // included.
        val date = DateTimeUtils.getEndOfDay(Date())

        val dataRequest = HealthDataRequest.Builder(request.type)
            .setTimeRange(request.from, date)
            .build()

        // TimerTask.run cannot suspend, so the suspending total call blocks the timer thread until
        // it returns.
        val persistedResult = runBlocking { streamingTimeService.total(dataRequest, request.isCombined) }
        logD(TAG, "Received live values for ${request.type}")
        liveResult.logLiveResults(TAG)
        persistedResult.logPersistedResult(TAG)

        val map = mutableMapOf<DeviceInfo, Result<LiveValue<StreamingTime>>>()

        liveResult.forEach {
            // A device with no persisted entry falls back to StreamingTime.INITIAL instead of
            // being dropped.
            val liveResultAndPersistedResult = Pair(it.value, persistedResult[it.key] ?: StreamingTime.INITIAL)
            // The live payload is ignored: a success only marks the device as reporting, and the
            // emitted value is the persisted total.
            map[it.key] = liveResultAndPersistedResult.first.map { LiveValue(liveResultAndPersistedResult.second) }
        }

        subscription.onNext(map)

        // Unsubscribing after onNext lets the single result reach the subscriber before teardown.
        if (request.isSingleShot) {
            runBlocking {
                unsubscribeClosure()
            }
        }
    }
}

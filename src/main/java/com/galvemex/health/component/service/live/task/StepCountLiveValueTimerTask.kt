/*
 * Delivers step-count updates whose numbers come from stored totals rather than from the live
 * samples. Each run totals the steps from the request's start to the end of today and logs both
 * the live and persisted results. It then sends one entry per live device to the subscriber, and
 * unsubscribes after delivery when the request is single-shot.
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
import com.galvemex.health.model.log.StepCount
import com.galvemex.health.utils.DateTimeUtils
import java.util.Date
import kotlinx.coroutines.runBlocking

private const val TAG = "StepCountLiveValueTT"

internal class StepCountLiveValueTimerTask(
    sharedResult: SingleTypeSharedResultManager<StepCount>,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<StepCount>,
    unsubscribeClosure: suspend () -> Unit,
) : SubscriptionTask<StepCount, StepCount>(
    sharedResult,
    deviceManager,
    coordinator,
    subscription,
    unsubscribeClosure,
    request,
) {

    /**
     * Built once per task and reused on every run to total persisted step counts.
     */
    private val stepCountService = MetricService<StepCount>(deviceManager, coordinator, featuresHandler)

    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<StepCount>>>) {
        // The end of the window is recomputed from the current time on each run, so a task still
        // running after midnight moves its end to the new day while the start stays at
        // request.from.
        val till = DateTimeUtils.getEndOfDay(Date())
        val healthRequest = HealthDataRequest.Builder(request.type)
            .setTimeRange(request.from, till)
            .build()

        // Blocks the timer thread until the total has been read, and the result can be looked up
        // by device.
        val persistedResult = runBlocking {
            stepCountService.total(healthRequest, request.isCombined)
        }

        logD(TAG, "Received live values for ${request.type}")
        liveResult.logLiveResults(TAG)
        persistedResult.logPersistedResult(TAG)

        subscription.onNext(liveResult.mapValues { entry ->
            val device = entry.key
            // The live entry only decides which devices appear, and its payload is replaced by
            // that device's persisted total, or by StepCount.INITIAL when the total has no entry
            // for the device.
            entry.value.map { LiveValue(persistedResult[device] ?: StepCount.INITIAL) }
        })

        if (request.isSingleShot) {
            // Runs the suspending unsubscribe under runBlocking because taskRun cannot suspend.
            runBlocking { unsubscribeClosure() }
        }
    }
}



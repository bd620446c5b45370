/*
 * Sends distance to one subscriber each time taskRun is called. It asks a MetricService for the
 * stored distance total from request.from to the end of the current day, logs both the live and
 * stored results, and emits one LiveValue per device in the live map. SubscriptionTask receives
 * the constructor arguments and provides the request, subscription and unsubscribeClosure used
 * here.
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
import com.galvemex.health.model.log.Distance
import com.galvemex.health.utils.DateTimeUtils
import java.util.Date
import kotlinx.coroutines.runBlocking

private const val TAG = "DistanceLiveValueTT"

internal class DistanceLiveValueTimerTask(
    sharedResult: SingleTypeSharedResultManager<Distance>,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<Distance>,
    unsubscribeClosure: suspend () -> Unit,
) : SubscriptionTask<Distance, Distance>(
    sharedResult, deviceManager, coordinator, subscription, unsubscribeClosure, request
) {
    /**
     * Built from the same device manager and coordinator as the base task, so the stored totals
     * come from the same data sources the live results cover.
     */
    private val distanceService = MetricService<Distance>(deviceManager, coordinator, featuresHandler)

    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<Distance>>>) {
        // The range ends at the end of the current day, not at the current time, so readings
        // stored later today still count toward the total.
        val date = DateTimeUtils.getEndOfDay(Date())
        val dataRequest = HealthDataRequest.Builder(request.type).setTimeRange(request.from, date).build()
        // runBlocking holds the calling thread until the total is ready, so the emission below
        // always uses the stored result from this run.
        val persistedResult = runBlocking { distanceService.total(dataRequest, isCombined = request.isCombined) }
        logD(TAG, "Received live values for ${request.type}")
        liveResult.logLiveResults(TAG)
        persistedResult.logPersistedResult(TAG)

        // Result.map on each device's live entry decides which entries get a value, but the value
        // is the stored total for that same DeviceInfo, with Distance.INITIAL when that device has
        // no stored entry; the live reading itself is only logged.
        subscription.onNext(liveResult.mapValues { (key, result) ->
            return@mapValues result.map { LiveValue<Distance>(persistedResult[key] ?: Distance.INITIAL) }
        })

        // For a single-shot request, unsubscribeClosure is called after the first emission and
        // blocks until it finishes.
        if (request.isSingleShot) {
            runBlocking { unsubscribeClosure() }
        }
    }
}

/*
 * Reports wearing time whenever live values arrive, but the value it emits is always the stored
 * total for each device, not the live reading itself. Each run builds a data request from the
 * subscription's start up to the end of today and asks UsageTimeService for the total. It blocks
 * on that call, then sends one LiveValue per device in the live result to the subscription. A
 * single-shot request unsubscribes right after its first emission.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.UsageTimeService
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
import com.galvemex.health.model.log.WearingTime
import com.galvemex.health.utils.DateTimeUtils
import java.util.Date
import kotlinx.coroutines.runBlocking

private const val TAG = "UsageTimeLiveValueTT"

internal class UsageTimeLiveValueTimerTask(
    sharedResult: SingleTypeSharedResultManager<WearingTime>,
    deviceManager: DeviceManager,
    coordinator: DataCoordinator,
    featuresHandler: SupportedFeaturesHandler,
    request: HealthLiveDataRequest,
    subscription: Subscription<WearingTime>,
    unsubscribeClosure: suspend () -> Unit
) : SubscriptionTask<WearingTime, WearingTime>(
    sharedResult,
    deviceManager,
    coordinator,
    subscription,
    unsubscribeClosure,
    request
) {
    private val usageTimeService: UsageTimeService = UsageTimeService(
        deviceManager,
        coordinator,
        featuresHandler
    )

    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<WearingTime>>>) {
        // End of the current day, so the persisted total also takes in every entry logged so far
        // today.
        val upTo = DateTimeUtils.getEndOfDay(Date())

        val dataRequest = HealthDataRequest.Builder(request.type)
            .setTimeRange(request.from, upTo)
            .build()

        // taskRun is not a suspend function, so the calling thread blocks here until the total has
        // been computed.
        val persistedResult = runBlocking {
            usageTimeService.total(dataRequest, request.isCombined)
        }

        logD(TAG, "Received live values for ${request.type}")
        liveResult.logLiveResults(TAG)
        persistedResult.logPersistedResult(TAG)

        // Live values only trigger the update; the reported value is the persisted total per device.
        val value = liveResult.mapValues { (device, res) ->
            res.map {
                // A device that has live data but no persisted total reports WearingTime.INITIAL
                // rather than being left out.
                val result = persistedResult[device] ?: WearingTime.INITIAL
                LiveValue(result)
            }
        }

        // The emitted keys come from liveResult, so a device that only appears in the persisted
        // totals is not reported.
        subscription.onNext(value)

        // Unsubscribing comes after onNext, so a single-shot subscriber still gets exactly one
        // value before the task stops.
        if (request.isSingleShot) {
            runBlocking {
                unsubscribeClosure()
            }
        }
    }
}

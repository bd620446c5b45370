/*
 * Delivers heart-rate live values to a subscriber each time the task runs. It logs the per-device
 * results, converts them to the public LiveValue form with mapToExternal and passes them to the
 * subscription, then unsubscribes when the request is single-shot.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.manager.sharedresult.HeartRateSharedResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HeartRate
import kotlinx.coroutines.runBlocking
import com.galvemex.health.common.map
import com.galvemex.health.model.LiveValue

private const val TAG = "HeartRateLiveValueTimer"

internal class HeartRateLiveValueTimerTask(
    sharedResult: HeartRateSharedResultManager,
    deviceManager: DeviceManager,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<HeartRate>,
    unsubscribeClosure: suspend () -> Unit,
) : SubscriptionTask<HeartRate, HeartRate>(
    sharedResult,
    deviceManager,
    coordinator,
    subscription,
    unsubscribeClosure,
    request,
) {

    /**
     * Every device key in liveResult reaches the subscriber and none are filtered out, whatever
     * each Result holds.
     */
    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<HeartRate>>>) {
        liveResult.logLiveResults(TAG)

        subscription.onNext(liveResult.mapToExternal())

        if (request.isSingleShot) {
            // taskRun is not a suspend function, so the suspending unsubscribe runs under
            // runBlocking and holds this thread until it finishes.
            runBlocking { unsubscribeClosure() }
        }
    }
}

/**
 * Keeps the device keys and rewraps each Result's value from LiveValueInternal into LiveValue,
 * carrying over only its value field.
 */
internal fun Map<DeviceInfo, Result<LiveValueInternal<HeartRate>>>.mapToExternal(): Map<DeviceInfo, Result<LiveValue<HeartRate>>> {
    return mapValues { result ->
        result.value.map { liveValueInternal -> LiveValue(liveValueInternal.value) }
    }
}

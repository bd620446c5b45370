/*
 * Base timer task for live subscriptions. On each tick, run fetches the latest per-device results
 * from the shared result manager. If at least one device succeeded, those results go to the
 * subclass's taskRun; otherwise every entry is converted and forwarded to the subscriber as a
 * failure. dispatchError sends one error for every device the DeviceManager currently knows. The
 * two top-level extensions log per-device live and persisted values for subclasses to call.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.mapAsFailure
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.manager.sharedresult.SharedLiveResultManager
import com.galvemex.health.component.service.live.subscription.Subscription
import com.galvemex.health.component.service.sync.HealthError
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.model.isAnySuccess
import java.util.TimerTask
import com.galvemex.health.logger.logD

/**
 *
 * Common logic for HealthPeriodicalTask
 *
 */
internal abstract class SubscriptionTask<R : HealthValue<R>, T : HealthValue<T>>(
    private val sharedResult: SharedLiveResultManager<T, R>,
    protected val deviceManager: DeviceManager,
    protected val coordinator: DataCoordinator,
    protected val subscription: Subscription<T>,
    protected val unsubscribeClosure: suspend () -> Unit,
    override val request: HealthLiveDataRequest
) : TimerTask(), HealthPeriodicalTask {

    abstract fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<T>>>)

    /**
     * The task returns itself, so a scheduler receives this same object as the TimerTask.
     */
    override val task: TimerTask get() = this

    override fun run() {
        val liveResult = sharedResult.fetchResult()

        // taskRun runs only when at least one device succeeded, so subclasses never do persisted
        // lookups for a tick with no usable live data.
        if (liveResult.isAnySuccess()) {
            taskRun(liveResult)
        } else {
            val map = mutableMapOf<DeviceInfo, Result<LiveValue<T>>>()

            // mapAsFailure re-types each result to Result<LiveValue<T>>, so the subscriber still
            // gets one entry per device.
            liveResult.forEach { map[it.key] = it.value.mapAsFailure() }
            subscription.onNext(map)
        }
    }

    fun dispatchError(error: HealthError) {
        val devicesInfo = deviceManager.devicesInfo
        val map = mutableMapOf<DeviceInfo, Result<LiveValue<T>>>()

        // Every known device gets the same error, whether or not it appeared in the last live
        // result.
        devicesInfo.forEach { map[it] = Result.Failure(error) }

        subscription.onNext(map)
    }
}

internal fun <T : HealthValue<T>> Map<DeviceInfo, Result<LiveValueInternal<T>>>.logLiveResults(tag: String) {
    forEach {
        // Each entry logs only the branch it holds: the live value for a success or the error for
        // a failure.
        it.value.successOrNull?.let { success ->
            logD(tag, "Device: ${it.key.serialNumber} has LIVE value ${success.result.value}")
        }

        it.value.asFailure?.let { failure ->
            logD(tag, "Device: ${it.key.serialNumber} LIVE value error: ${failure.error}")
        }
    }
}

internal fun <T : HealthValue<T>> Map<DeviceInfo, T>.logPersistedResult(tag: String) {
    forEach {
        logD(tag, "Device: ${it.key.serialNumber} has PERSISTED value ${it.value}")
    }
}

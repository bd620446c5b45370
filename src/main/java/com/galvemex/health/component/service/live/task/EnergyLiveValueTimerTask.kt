/*
 * Does the same work as the distance task, but for energy. On each taskRun it gets the stored
 * energy total from request.from to the end of the current day through EnergyService. It then logs
 * the live and stored results and sends each device's value to the subscription. A single-shot
 * request ends the subscription after one delivery.
 */
package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.energy.EnergyService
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
import com.galvemex.health.model.log.Energy
import com.galvemex.health.utils.DateTimeUtils
import java.util.Date
import kotlinx.coroutines.runBlocking

private const val TAG = "EnergyLiveValueTT"

internal class EnergyLiveValueTimerTask constructor(
    sharedResult: SingleTypeSharedResultManager<Energy>,
    deviceManager: DeviceManager,
    featuresHandler: SupportedFeaturesHandler,
    coordinator: DataCoordinator,
    request: HealthLiveDataRequest,
    subscription: Subscription<Energy>,
    unsubscribeClosure: suspend () -> Unit,
) : SubscriptionTask<Energy, Energy>(
    sharedResult, deviceManager, coordinator, subscription, unsubscribeClosure, request
) {
    /**
     * EnergyService is built from the same device manager, coordinator and features handler the
     * task receives, so its totals cover the same devices.
     */
    private val energyService = EnergyService(deviceManager, coordinator, featuresHandler)

    override fun taskRun(liveResult: Map<DeviceInfo, Result<LiveValueInternal<Energy>>>) {
        val date = DateTimeUtils.getEndOfDay(Date())
        val dataRequest = HealthDataRequest.Builder(request.type).setTimeRange(request.from, date).build()
        // The isCombined flag from the request is passed through, so the stored totals are keyed
        // the same way as the live map below.
        val persistedResult = runBlocking { energyService.total(dataRequest, isCombined = request.isCombined) }
        logD(TAG, "Received live values for ${request.type}")
        liveResult.logLiveResults(TAG)
        persistedResult.logPersistedResult(TAG)

        // Each device keeps its key from the live map, and its value becomes that device's stored
        // total, falling back to Energy.INITIAL; for example, a device missing from
        // persistedResult is sent Energy.INITIAL.
        subscription.onNext(liveResult.mapValues { (key, result) ->
            return@mapValues result.map { LiveValue<Energy>(persistedResult[key] ?: Energy.INITIAL) }
        })
        // unsubscribeClosure runs only after onNext has delivered the values, so a single-shot
        // subscriber still gets one result.
        if (request.isSingleShot) {
            runBlocking { unsubscribeClosure() }
        }
    }
}

/*
 * Produces a blocking snapshot of live values keyed by device. fetchResult first stores boot cycle
 * state for the target devices in liveServiceData, then awaits the subclass's getLiveValue and
 * wraps each value with that device's boot cycle data. The target devices are the connected phone
 * ear alone for combined requests, or all known devices otherwise.
 */
package com.galvemex.health.component.service.live.task.polling

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.component.service.live.NoPhoneEarDeviceException
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveServiceData
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue
import kotlinx.coroutines.runBlocking

internal abstract class PollingTask<T : HealthValue<T>>(
    private val deviceManager: DeviceManager,
    private val coordinator: DataCoordinator,
    protected val metricService: IMetricService<*>,
    protected val request: HealthLiveDataRequest
) {

    /**
     * Stays null until fetchLiveServiceData runs; a device missing from this map gets null service
     * data.
     */
    private var liveServiceData: Map<DeviceInfo, LiveServiceData>? = null

    init {
        // This check runs only once, but devices is recomputed on every read, so a later
        // disconnect yields an empty list rather than an exception.
        if (request.isCombined && deviceManager.connectedPhoneEar == null)
            throw NoPhoneEarDeviceException()
    }

    protected val devices: List<DeviceInfo> get() = if (request.isCombined)
        listOfNotNull(deviceManager.connectedPhoneEar)
    else
        deviceManager.devicesInfo

    fun fetchResult(): Map<DeviceInfo, Result<LiveValueInternal<T>>> = runBlocking {
        // boot cycle state is fetched first so the live values below can be paired with it
        fetchLiveServiceData()

        // blocks the caller until the live values are available
        getLiveValue().mapValues { result ->
            result.value.map { liveValue ->
                LiveValueInternal(liveValue.value, liveServiceData?.get(result.key))
            }
        }
    }

    private suspend fun fetchLiveServiceData() {
        // Each call replaces the whole map, keeping only bootCycleId and timeSinceBoot per device.
        liveServiceData = coordinator.getBootCycleStateData(devices).mapValues { (_, v) ->
            LiveServiceData(v.bootCycleId, v.timeSinceBoot)
        }
    }

    /**
     * The returned keys are used to look up boot cycle data, so they should be drawn from devices.
     */
    abstract suspend fun getLiveValue(): Map<DeviceInfo, Result<LiveValue<T>>>
}

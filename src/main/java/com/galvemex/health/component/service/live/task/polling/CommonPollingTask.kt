/*
 * Polling task that hands the task's own devices and request straight to the metric service and
 * returns its per-device results unchanged.
 */
package com.galvemex.health.component.service.live.task.polling

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.IMetricService
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.data.DataCoordinator
import com.galvemex.health.device.DeviceManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.log.HealthValue

internal class CommonPollingTask<T : HealthValue<T>>(
    deviceManager: DeviceManager,
    coordinator: DataCoordinator,
    metricService: IMetricService<*>,
    request: HealthLiveDataRequest
) : PollingTask<T>(deviceManager, coordinator, metricService, request) {

    /**
     * Whatever the service reports for each device, including failures, is passed through with no
     * filtering or conversion.
     */
    override suspend fun getLiveValue(): Map<DeviceInfo, Result<LiveValue<T>>> {
        return metricService.getLiveValue(devices, request)
    }
}

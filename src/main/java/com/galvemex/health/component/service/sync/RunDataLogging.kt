package com.galvemex.health.component.service.sync

import com.galvemex.health.device.service.DeviceDataService

/** Runs data logging for the device of the given service. */
internal suspend fun DataSyncServiceInternalImpl.runDataLogging(
    deviceDataService: DeviceDataService,
    maxNumberOfItemsInPayload: Int,
    maxRequestSize: Int,
): HealthError = deviceAnalyticsLogger.executeDataLogging(
    deviceDataService.getHcHealthDevice(),
    maxNumberOfItemsInPayload,
    maxRequestSize
)

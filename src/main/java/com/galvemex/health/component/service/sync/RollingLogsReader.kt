/*
 * Defines a suspending reader that answers one device data read request with one container of
 * charging, usage period, interval logging and heart rate data.
 */
package com.galvemex.health.component.service.sync

import com.galvemex.health.cache.DeviceDataReadRequest
import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.model.device.HCChargingPeriod

internal interface RollingLogsReader {
    suspend fun readDeviceRollingLogs(readRequest: DeviceDataReadRequest): Container

    /**
     * No field is nullable, so each read returns all four data kinds together.
     */
    data class Container(
        val chargingData: List<HCChargingPeriod>,
        val usagePeriodsData: DeviceDataSet.UsagePeriodsContainer,
        val intervalLoggingData: DeviceDataSet.IntervalLoggingContainer,
        val heartRateLogsData: DeviceDataSet.HeartRateLogsContainer
    )
}

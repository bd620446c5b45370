/*
 * Declares per-metric operations for one health value type: totals, averages with a given divider,
 * breakdowns by time unit and zone, cropped and uncropped logs, and live values. Results are keyed
 * by DeviceInfo, and an isCombined argument chooses combined or per-device values where present.
 */
package com.galvemex.health.component.service

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.HealthLiveDataRequest
import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import java.time.ZoneId

internal interface IMetricService<T : HealthValue<T>> {

    suspend fun total(request: HealthDataRequest, isCombined: Boolean): Map<DeviceInfo, T>
    suspend fun totalIgnoreBootCycles(
        request: HealthDataRequest,
        isCombined: Boolean,
        ignored: List<Long>
    ): Map<DeviceInfo, T>

    suspend fun average(
        request: HealthDataRequest,
        divider: Double,
        isCombined: Boolean
    ): Map<DeviceInfo, T>

    suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean
    ): Map<DeviceInfo, HealthValueBreakdown<T>>

    suspend fun getCroppedHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>>

    suspend fun getNotCroppedHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>>

    /**
     * This method declares its own T, which hides the interface's type parameter, so its live
     * values need not match the service's value type.
     */
    suspend fun <T : HealthValue<T>> getLiveValue(
        devices: List<DeviceInfo>,
        request: HealthLiveDataRequest,
    ): Map<DeviceInfo, Result<LiveValue<T>>>
}

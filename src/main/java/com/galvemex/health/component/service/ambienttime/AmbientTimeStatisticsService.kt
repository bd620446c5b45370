/*
 * Declares the suspend operations for per-device ambient time data from a HealthDataRequest: the
 * raw log, totals, averages with a caller-supplied divider, and breakdowns by time unit in a given
 * zone. Every result is a map keyed by DeviceInfo, and every statistic takes an isCombined flag.
 */
package com.galvemex.health.component.service.ambienttime

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.AmbientTimeStatistics
import com.galvemex.health.model.log.HealthLog
import java.time.ZoneId

@Suppress("TooManyFunctions")
internal interface AmbientTimeStatisticsService {

    suspend fun getAmbientTimeLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<AmbientTime>>

    suspend fun total(request: HealthDataRequest, isCombined: Boolean): Map<DeviceInfo, AmbientTimeStatistics>

    suspend fun average(
        request: HealthDataRequest,
        divider: Double,
        isCombined: Boolean,
    ): Map<DeviceInfo, AmbientTimeStatistics>

    suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean,
    ): Map<DeviceInfo, HealthValueBreakdown<AmbientTimeStatistics>>
}

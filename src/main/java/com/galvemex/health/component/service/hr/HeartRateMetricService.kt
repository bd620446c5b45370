/*
 * Declares a service that returns per-device heart rate logs and, from the same request,
 * per-device breakdowns of heart rate ranges split into buckets of a time unit within a zone.
 */
package com.galvemex.health.component.service.hr

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HeartRate
import com.galvemex.health.model.log.HeartRateRanges
import java.time.ZoneId

interface HeartRateMetricService {
    suspend fun getHeartRateLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<HeartRate>>
    /**
     * isCombined switches from separate per-device logs to a single combined log.
     */
    suspend fun breakdown(
        request: HealthDataRequest,
        timeUnit: TimeUnit,
        zoneId: ZoneId,
        isCombined: Boolean,
    ): Map<DeviceInfo, HealthValueBreakdown<HeartRateRanges>>
}

/*
 * Declares aggregate queries over a date interval for one metric type: a total, an average per
 * AverageStatisticsTimeUnit, and a breakdown by TimeUnit. Each result maps devices to values.
 * isCombined is the Boolean that toHealthIsCombined produces from a grouping mode.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.health.MetricType
import com.galvemex.health.common.DateInterval
import com.galvemex.health.common.Result
import com.galvemex.health.log.AverageStatisticsTimeUnit
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.TimeUnit
import com.galvemex.health.model.breakdown.HealthValueBreakdown
import com.galvemex.health.model.log.HealthValue

internal interface HealthCompStatistics {
    fun <T : HealthValue<T>> total(
        type: MetricType,
        interval: DateInterval,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, T>>

    fun <T : HealthValue<T>> average(
        type: MetricType,
        interval: DateInterval,
        timeUnit: AverageStatisticsTimeUnit,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, T>>

    fun <T : HealthValue<T>> breakdown(
        type: MetricType,
        timeUnit: TimeUnit,
        interval: DateInterval,
        isCombined: Boolean
    ): Result<Map<DeviceInfo, HealthValueBreakdown<T>>>
}

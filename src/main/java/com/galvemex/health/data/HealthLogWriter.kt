/*
 * Declares suspending save and delete of health logs; a save takes the source, interval and metric
 * type together with one log per device.
 */
package com.galvemex.health.data

import com.galvemex.health.MetricType
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.Source
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.datetime.Interval

/**
 * DataCoordinator exposes these same two methods by forwarding them to its writer.
 */
internal interface HealthLogWriter {
    /**
     * Saves health logs.
     */
    suspend fun <T : HealthValue<T>> saveHealthLog(
        source: Source,
        interval: Interval,
        metricType: MetricType,
        deviceLogs: Map<DeviceInfo, HealthLog<T>>
    )

    /**
     * Deletes health logs.
     */
    suspend fun deleteHealthLogs()
}

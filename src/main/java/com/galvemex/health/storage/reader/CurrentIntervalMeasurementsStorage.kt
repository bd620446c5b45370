/*
 * Declares suspend operations that read, save and delete current-interval measurement data,
 * addressed by device serial; the type-specific delete also narrows by boot cycle id and metric
 * type.
 */
package com.galvemex.health.storage.reader

import com.galvemex.health.MetricType
import com.galvemex.health.model.CurrentIntervalContext
import com.galvemex.health.model.log.CurrentIntervalMeasurements
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

public interface CurrentIntervalMeasurementsStorage {
    public suspend fun getCurrentIntervalContexts(deviceSerial: String): List<CurrentIntervalContext>

    public suspend fun saveCurrentIntervalMeasurements(
        deviceSerial: String,
        currentIntervalMeasurements: CurrentIntervalMeasurements,
    )

    /**
     * Generic over a self-bounded HealthValue so any single log item kind can be stored; the item
     * itself may be null.
     */
    public suspend fun <T : HealthValue<T>> saveCurrentIntervalItem(
        deviceSerial: String,
        intervalItem: HealthLog.Item<T>?,
    )
    public suspend fun deleteCurrentIntervalMeasurements(deviceSerial: String)
    public suspend fun deleteCurrentIntervalMeasurementsByType(bootCycleId: Long, deviceSerial: String, metricType: MetricType)
}

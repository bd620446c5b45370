/*
 * Declares how the last read charging periods are stored for a device, keyed by serial number and
 * data set context type, and how they are read back.
 */
package com.galvemex.health.cache.repository

import com.galvemex.health.model.cache.DataSetContext
import com.galvemex.health.model.device.HCChargingPeriod

interface LastReadChargingPeriodRepository {

    suspend fun saveLastReadChargingPeriods(
        serialNumber: String,
        dataSetContextType: DataSetContext.Type,
        chargingPeriods: HCChargingPeriod
    )

    /**
     * Returns a list, so several stored periods can come back for one serial number.
     */
    suspend fun getLastReadChargingPeriod(serialNumber: String): List<HCChargingPeriod>
}

/*
 * Declares suspend storage operations for CurrentIntervalContext records, which are saved one at a
 * time and read or deleted by device serial, with one lookup also narrowed by boot cycle id.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.model.CurrentIntervalContext

internal interface CurrentIntervalContextRepository {
    suspend fun saveIntervalContext(context: CurrentIntervalContext)
    suspend fun getIntervalContexts(deviceSerial: String): List<CurrentIntervalContext>
    suspend fun deleteIntervalContexts(deviceSerial: String)
    suspend fun getIntervalContextsByBootCycleId(
        bootCycleId: Long,
        deviceSerial: String
    ): List<CurrentIntervalContext>
}

/*
 * Declares the energy counterpart of the distance contract, with matching save, delete and query
 * operations.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.Energy
import com.galvemex.health.model.log.HealthLog

interface EnergyRepository {
    suspend fun saveEnergy(energy: Energy, intervalId: Long)

    suspend fun saveEnergy(energy: Map<Long, Energy>)

    suspend fun deleteEnergyByIntervalIds(intervalIds: List<Long>)

    suspend fun getEnergy(request: HealthDataRequest): HealthLog<Energy>

    /**
     * Unlike the distance query, this one takes the device serial before the boot cycle id.
     */
    suspend fun getEnergy(ofDevice: String, bootCycleId: Long, intervalsToIgnoreIds: List<Long>): List<HealthLog.Item<Energy>>
}

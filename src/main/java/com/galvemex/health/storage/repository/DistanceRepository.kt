/*
 * Declares the storage contract for distance samples. A caller can save one sample or a map keyed
 * by interval id, and delete by interval ids. Reads take either a HealthDataRequest, or a boot
 * cycle and device that exclude the listed intervals.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.Distance
import com.galvemex.health.model.log.HealthLog

interface DistanceRepository {
    suspend fun saveDistance(distance: Distance, intervalId: Long)

    suspend fun saveDistance(distance: Map<Long, Distance>)

    suspend fun deleteDistanceByIntervalIds(intervalIds: List<Long>)

    suspend fun getDistance(request: HealthDataRequest): HealthLog<Distance>

    suspend fun getDistance(bootCycleId: Long, ofDevice: String, intervalsToIgnoreIds: List<Long>): List<HealthLog.Item<Distance>>
}

/*
 * Stores and reads ambient time. The request-based read returns RawAmbientTime, while the device
 * and boot-cycle read returns AmbientTime items that exclude the listed interval ids. Saves tie
 * values to interval ids, singly or as a map.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.AmbientTime
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.RawAmbientTime

internal interface AmbientTimeRepository {
    suspend fun getRawAmbientTime(request: HealthDataRequest): HealthLog<RawAmbientTime>
    suspend fun getAmbientTime(
        ofDevice: String,
        bootCycleId: Long,
        intervalsToIgnoreIds: List<Long>,
    ): List<HealthLog.Item<AmbientTime>>
    suspend fun saveAmbientTime(ambientTime: AmbientTime, intervalId: Long)
    suspend fun saveAmbientTime(ambientTime: Map<Long, AmbientTime>)
    suspend fun deleteAmbientTimeByIntervalIds(intervalIds: List<Long>)
}

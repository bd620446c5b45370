/*
 * Declares step-count storage: reads by HealthDataRequest or by boot cycle and device excluding
 * listed interval ids, saves one count per interval, and deletes counts by interval ids.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.StepCount

internal interface StepCountRepository {
    suspend fun getStepCount(request: HealthDataRequest): HealthLog<StepCount>
    suspend fun getStepCount(bootCycleId: Long, ofDevice: String, intervalsToIgnoreIds: List<Long>): List<HealthLog.Item<StepCount>>
    suspend fun saveStepCount(stepCount: StepCount, intervalId: Long)
    suspend fun deleteStepCountByIntervalIds(intervalIds: List<Long>)
}

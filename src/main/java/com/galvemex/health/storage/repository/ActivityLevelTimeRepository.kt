/*
 * Reads ActivityLevelTime either for a HealthDataRequest or per device and boot cycle with
 * intervals to skip. Saves attach each value to an interval id, and deletes work by interval ids.
 */
package com.galvemex.health.storage.repository

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.log.ActivityLevelTime
import com.galvemex.health.model.log.HealthLog

internal interface ActivityLevelTimeRepository {
    suspend fun getActivityTime(request: HealthDataRequest): HealthLog<ActivityLevelTime>
    suspend fun getActivityTime(
        ofDevice: String,
        bootCycleId: Long,
        intervalsToIgnoreIds: List<Long>,
    ): List<HealthLog.Item<ActivityLevelTime>>
    suspend fun saveActivityTime(activityTime: ActivityLevelTime, intervalId: Long)
    suspend fun saveActivityTime(activityLevelTime: Map<Long, ActivityLevelTime>)
    suspend fun deleteActivityTimeByIntervalIds(intervalIds: List<Long>)
}

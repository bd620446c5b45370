/*
 * Persists the activity-minutes goal and exposes the latest one as a flow. That flow's element
 * type is nullable, so collectors must handle null.
 */
package com.galvemex.mobileapps.application.daoservice.activityminutes

import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import kotlinx.coroutines.flow.Flow

interface ActivityMinutesPersistentService {
    suspend fun setGoalForActivityMinutes(activityMinutesGoal: ActivityMinutesGoal)
    suspend fun getLatestGoalForActivityMinutes(): Flow<ActivityMinutesGoal?>
}

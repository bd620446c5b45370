/*
 * Delegates saving and reading the activity-minutes goal to ActivityMinutesGoalsRepository,
 * running each call under one shared Mutex.
 */
package com.galvemex.mobileapps.application.daoservice.activityminutes

import com.galvemex.mobileapps.application.repositories.local.ActivityMinutesGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ActivityMinutesPersistentServiceImpl(private val activityMinutesGoalsRepository: ActivityMinutesGoalsRepository) : ActivityMinutesPersistentService {
    /**
     * The lock covers only the save call and the call that obtains the flow. The returned flow is
     * collected after the lock is released, so its emissions are not ordered against later saves.
     */
    private val mutex = Mutex()

    override suspend fun setGoalForActivityMinutes(activityMinutesGoal: ActivityMinutesGoal) {
        // Saves from concurrent coroutines run one at a time, and a save never overlaps with
        // fetching the flow.
        return mutex.withLock {
            activityMinutesGoalsRepository.saveGoal(goal = activityMinutesGoal)
        }
    }

    override suspend fun getLatestGoalForActivityMinutes(): Flow<ActivityMinutesGoal?> {
        return mutex.withLock {
            activityMinutesGoalsRepository.getLatestGoalFlow()
        }
    }
}

/*
 * Stores and reads activity-minutes goals by passing each call to ActivityMinutesGoalDao. Goals
 * are turned into their persistent form before saving, and stored rows are turned back into
 * ActivityMinutesGoal on every read. The read methods return Flows that map each DAO emission as
 * it arrives, so callers get new values whenever the DAO flow emits. The two delete methods pass
 * straight through to the DAO.
 */
package com.galvemex.mobileapps.application.repositories.local.impl

import com.galvemex.mobileapps.application.repositories.local.ActivityMinutesGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.mapper.toActivityMinutesGoal
import com.galvemex.mobileapps.application.repositories.local.mapper.toPersistentActivityMinutesGoal
import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import com.galvemex.mobileapps.application.repositories.room.dao.ActivityMinutesGoalDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Date

class PersistedActivityMinutesGoalsRepository(
    private val activityMinutesGoalDao: ActivityMinutesGoalDao
) : ActivityMinutesGoalsRepository {

    override suspend fun saveGoal(goal: ActivityMinutesGoal) {
        activityMinutesGoalDao.save(goal.toPersistentActivityMinutesGoal())
    }

    /**
     * Both maps are needed: the outer one maps each emitted list, and the inner one converts every
     * row in it.
     */
    override fun getAllGoals(): Flow<List<ActivityMinutesGoal>> =
        activityMinutesGoalDao.getAllGoals().map { persistentGoals ->
            persistentGoals.map { it.toActivityMinutesGoal() }
        }

    /**
     * When the DAO emits null because no goal exists, the result stays null and no mapping is
     * done.
     */
    override fun getLatestGoalFlow(): Flow<ActivityMinutesGoal?> =
        activityMinutesGoalDao.selectLatestGoal().map { persistentGoal ->
            persistentGoal?.toActivityMinutesGoal()
        }

    /**
     * The return type is inferred as Flow<ActivityMinutesGoal?> from the null-safe mapping below.
     */
    override fun getLatestGoalForDateFlow(date: Date) =
        activityMinutesGoalDao.selectLatestGoalForDate(date).map { persistentGoal ->
            persistentGoal?.toActivityMinutesGoal()
        }

    override fun deleteAll() = activityMinutesGoalDao.deleteAll()

    override fun deleteBefore(date: Date) = activityMinutesGoalDao.deleteAllBeforeDate(date)
}

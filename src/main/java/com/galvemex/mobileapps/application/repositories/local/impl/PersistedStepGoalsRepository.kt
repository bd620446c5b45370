/*
 * Adapts a Room DAO to StepGoalsRepository, converting between StepGoal and its persisted form on
 * each save and on every value the DAO's flows emit.
 */
package com.galvemex.mobileapps.application.repositories.local.impl

import com.galvemex.mobileapps.application.repositories.local.StepGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.mapper.toPersistedStepGoal
import com.galvemex.mobileapps.application.repositories.local.mapper.toStepGoal
import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import com.galvemex.mobileapps.application.repositories.room.dao.StepGoalsDao
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PersistedStepGoalsRepository(private val stepGoalsDao: StepGoalsDao) : StepGoalsRepository {

    override suspend fun saveGoal(goal: StepGoal) {
        stepGoalsDao.save(goal.toPersistedStepGoal())
    }

    override fun getAllGoals(): Flow<List<StepGoal>> {
        // Each emitted list is mapped element by element, so an empty list stays empty.
        return stepGoalsDao.getAllGoals().map { items ->
            items.map { it.toStepGoal() }
        }
    }

    override fun getLatestGoalFlow(): Flow<StepGoal?> {
        // A null emission passes through as null instead of reaching toStepGoal.
        return stepGoalsDao.selectLatestGoal().map { it?.toStepGoal() }
    }

    override fun getLatestGoalForDateFlow(date: Date): Flow<StepGoal?> {
        return stepGoalsDao.selectLatestGoalForDate(date).map { it?.toStepGoal() }
    }

    override fun deleteAll() {
        stepGoalsDao.deleteAll()
    }

    /**
     * The date goes to the DAO unchanged, and its query decides which goals count as earlier.
     */
    override fun deleteBefore(date: Date) {
        stepGoalsDao.deleteAllBeforeDate(date)
    }
}

/*
 * Implements the step-goal contract by passing each call to a repository, with one mutex so that a
 * save and a flow lookup never run at the same time.
 */
package com.galvemex.mobileapps.application.daoservice.steps

import com.galvemex.mobileapps.application.repositories.local.StepGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StepsPersistentServiceImpl(
    private val persistedStepGoalsRepository: StepGoalsRepository
) : StepsPersistentService {


    private val mutex = Mutex()

    override suspend fun setGoalForSteps(stepGoal: StepGoal) {
        mutex.withLock {
            persistedStepGoalsRepository.saveGoal(stepGoal)
        }
    }

    override suspend fun getLatestGoalForSteps(): Flow<StepGoal?> {
        mutex.withLock {
            // The lock is released on return, so it covers only getting the flow; later collection
            // of emitted goals runs without the lock.
            return persistedStepGoalsRepository.getLatestGoalFlow()
        }
    }


}

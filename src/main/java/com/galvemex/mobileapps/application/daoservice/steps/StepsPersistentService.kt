/*
 * Declares a suspending contract for saving a step goal and getting a flow of the latest goal,
 * which may be null.
 */
package com.galvemex.mobileapps.application.daoservice.steps

import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import kotlinx.coroutines.flow.Flow

interface StepsPersistentService {
    suspend fun setGoalForSteps(stepGoal: StepGoal)
    suspend fun getLatestGoalForSteps(): Flow<StepGoal?>
}

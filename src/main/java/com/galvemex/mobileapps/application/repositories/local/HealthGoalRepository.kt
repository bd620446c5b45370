package com.galvemex.mobileapps.application.repositories.local

import kotlinx.coroutines.flow.Flow
import java.util.Date

interface HealthGoalRepository<T> {

    /**
     * Save the given [goal] to the local (database) storage
     */
    suspend fun saveGoal(goal: T)

    /**
     * Emits null when no goal applies to the given date.
     */
    fun getLatestGoalForDateFlow(date: Date): Flow<T?>

    fun getAllGoals(): Flow<List<T>>

    fun getLatestGoalFlow(): Flow<T?>

    fun deleteAll()

    fun deleteBefore(date: Date)
}

/*
 * Room queries for step goals that mirror the activity-minutes DAO. The one difference is that the
 * per-date lookup takes the newest goal strictly before the given instant, not within its calendar
 * day.
 */
package com.galvemex.mobileapps.application.repositories.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvemex.mobileapps.application.repositories.room.models.PersistedStepGoal
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
interface StepGoalsDao {

    @Query("SELECT * FROM PersistedStepGoal ORDER BY date DESC LIMIT 1")
    fun selectLatestGoal(): Flow<PersistedStepGoal>

    /**
     * Dates are compared as epoch milliseconds through Converters. A goal saved at exactly the
     * given instant is excluded.
     */
    @Query("SELECT * FROM PersistedStepGoal WHERE date < :date ORDER BY date DESC LIMIT 1")
    fun selectLatestGoalForDate(date: Date): Flow<PersistedStepGoal>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(persistedStepGoal: PersistedStepGoal): Long

    @Query("SELECT * FROM PersistedStepGoal ORDER BY date ASC")
    fun getAllGoals(): Flow<List<PersistedStepGoal>>

    @Query("DELETE FROM PersistedStepGoal WHERE date < :date")
    fun deleteAllBeforeDate(date: Date)

    @Query("DELETE FROM PersistedStepGoal")
    fun deleteAll()
}

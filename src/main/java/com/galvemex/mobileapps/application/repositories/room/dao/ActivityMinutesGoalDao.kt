/*
 * Room queries for activity-minutes goals. It returns the latest goal overall, or the latest
 * within one local calendar day, as reactive flows. It also provides insert-or-replace saves, a
 * full list ordered oldest first, and deletes.
 */
package com.galvemex.mobileapps.application.repositories.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galvemex.mobileapps.application.repositories.room.models.PersistedActivityMinutesGoal
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
interface ActivityMinutesGoalDao {

    @Query("SELECT * FROM PersistedActivityMinutesGoal ORDER BY date DESC LIMIT 1")
    fun selectLatestGoal(): Flow<PersistedActivityMinutesGoal>

    /**
     * The local calendar day of the date parameter is turned into millisecond bounds, matching the
     * millisecond value written by Converters.
     */
    @Query("SELECT * FROM PersistedActivityMinutesGoal WHERE date BETWEEN strftime('%s', date(:date / 1000, 'unixepoch', 'localtime'), 'utc') * 1000 AND strftime('%s', date(:date / 1000, 'unixepoch', 'localtime', '+1 day'), 'utc') * 1000 ORDER BY date DESC LIMIT 1")
    fun selectLatestGoalForDate(date: Date): Flow<PersistedActivityMinutesGoal>

    /**
     * With REPLACE, an id already in the table overwrites that row. A null id inserts a new row,
     * and the returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(persistedStepGoal: PersistedActivityMinutesGoal): Long

    @Query("SELECT * FROM PersistedActivityMinutesGoal ORDER BY date ASC")
    fun getAllGoals(): Flow<List<PersistedActivityMinutesGoal>>

    /**
     * This is neither suspend nor a Flow, so Room requires it to be called off the main thread.
     */
    @Query("DELETE FROM PersistedActivityMinutesGoal WHERE date < :date")
    fun deleteAllBeforeDate(date: Date)

    @Query("DELETE FROM PersistedActivityMinutesGoal")
    fun deleteAll()
}

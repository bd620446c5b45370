/*
 * Declares the Room database that holds the two goal tables and exposes one DAO for each table.
 * Converters lets the Date columns and Date query parameters be stored as epoch millisecond
 * numbers.
 */
package com.galvemex.mobileapps.application.repositories.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.galvemex.mobileapps.application.repositories.room.dao.ActivityMinutesGoalDao
import com.galvemex.mobileapps.application.repositories.room.dao.StepGoalsDao
import com.galvemex.mobileapps.application.repositories.room.models.PersistedActivityMinutesGoal
import com.galvemex.mobileapps.application.repositories.room.models.PersistedStepGoal

/**
 * Changing either entity's columns needs a higher version and a migration; otherwise Room fails
 * when it opens the database.
 */
@Database(
    entities = [
        PersistedActivityMinutesGoal::class,
        PersistedStepGoal::class],
    version = 1
)
@TypeConverters(Converters::class)
internal abstract class AppDatabase: RoomDatabase() {
    abstract fun activityMinutesDao(): ActivityMinutesGoalDao
    abstract fun stepGoalsDao(): StepGoalsDao
}

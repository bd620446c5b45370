/*
 * Lazily builds one Room database and hands out its step-goal and activity-minutes DAOs; each
 * provider call initializes the database first, so callers need no separate setup step.
 */
package com.galvemex.mobileapps.application.repositories.room.provider

import android.content.Context
import androidx.room.Room
import com.galvemex.mobileapps.application.repositories.room.AppDatabase
import com.galvemex.mobileapps.application.repositories.room.dao.ActivityMinutesGoalDao
import com.galvemex.mobileapps.application.repositories.room.dao.StepGoalsDao

object DaoProvider {
    private const val DB_NAME = "UnitronHealthMetricsGoalsDB"
    private lateinit var appDatabaseBuilder: AppDatabase

    private fun initDb(context: Context) {
        // Only the first call builds the database, so the context passed then is the one used to
        // build it; contexts passed on later calls are ignored.
        if (!::appDatabaseBuilder.isInitialized) {
            appDatabaseBuilder = Room.databaseBuilder(context, AppDatabase::class.java, DB_NAME).build()
        }
    }

    fun provideStepsDAO(context: Context): StepGoalsDao {
        initDb(context)
        return appDatabaseBuilder.stepGoalsDao()
    }

    fun provideActivityMinutesDao(context: Context): ActivityMinutesGoalDao {
        initDb(context)
        return appDatabaseBuilder.activityMinutesDao()
    }
}

/*
 * Checks Room-backed goal persistence against databases from DaoProvider on the Robolectric
 * application. The activity minutes service must return the goal with the latest date. The steps
 * repository must list goals in date order and delete those dated before a cutoff. Each test first
 * empties its table, so rows left from earlier runs cannot change the results.
 */
package com.galvemex.mobileapps.application.repositories

import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentServiceImpl
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentServiceImpl
import com.galvemex.mobileapps.application.repositories.local.impl.PersistedActivityMinutesGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.impl.PersistedStepGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import com.galvemex.mobileapps.application.repositories.room.provider.DaoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HealthGoalsPersistenceTest {
    // The DAOs' plain (non-suspending) deletes refuse the main thread, which the test runs on.

    @Test
    fun theLatestActivityMinutesGoalIsServedFromTheDatabase() = runBlocking {
        val dao = DaoProvider.provideActivityMinutesDao(RuntimeEnvironment.getApplication())
        val service = ActivityMinutesPersistentServiceImpl(PersistedActivityMinutesGoalsRepository(dao))
        // Emptying the table first means the null below can only come from an empty table, not
        // from a missing query result.
        withContext(Dispatchers.IO) { dao.deleteAll() }
        assertNull(service.getLatestGoalForActivityMinutes().first())

        service.setGoalForActivityMinutes(ActivityMinutesGoal(30, Date(1_000)))
        // Dated 1000 ms and 2000 ms after the epoch; the latest goal is the one at 2000 ms, so 45
        // is expected.
        service.setGoalForActivityMinutes(ActivityMinutesGoal(45, Date(2_000)))

        assertEquals(45L, service.getLatestGoalForActivityMinutes().first()?.activityMinutesGoal)
    }

    @Test
    fun stepGoalsAreKeptInDateOrderAndOlderOnesCanBeDropped() = runBlocking {
        val repository = PersistedStepGoalsRepository(DaoProvider.provideStepsDAO(RuntimeEnvironment.getApplication()))
        val service = StepsPersistentServiceImpl(repository)
        withContext(Dispatchers.IO) { repository.deleteAll() }
        service.setGoalForSteps(StepGoal(10_000, Date(2_000)))
        // Inserted out of date order (10000 at 2000 ms first, then 8000 at 1000 ms). The list
        // still comes back as 8000, 10000, so ordering is by date, not insertion.
        service.setGoalForSteps(StepGoal(8_000, Date(1_000)))

        assertEquals(listOf(8_000L, 10_000L), repository.getAllGoals().first().map { it.stepGoal })
        assertEquals(10_000L, service.getLatestGoalForSteps().first()?.stepGoal)

        // The cutoff of 1500 ms lies between the two dates: the 8000 goal at 1000 ms is removed
        // and the 10000 goal at 2000 ms stays.
        withContext(Dispatchers.IO) { repository.deleteBefore(Date(1_500)) }
        assertEquals(listOf(10_000L), repository.getAllGoals().first().map { it.stepGoal })
    }
}

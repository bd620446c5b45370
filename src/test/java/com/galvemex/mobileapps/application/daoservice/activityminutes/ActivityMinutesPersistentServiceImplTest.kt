package com.galvemex.mobileapps.application.daoservice.activityminutes

import com.galvemex.mobileapps.application.repositories.local.ActivityMinutesGoalsRepository
import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

class ActivityMinutesPersistentServiceImplTest {

    /** Keeps the goals in a list, newest last. */
    private class ListRepository : ActivityMinutesGoalsRepository {
        val goals = MutableStateFlow<List<ActivityMinutesGoal>>(emptyList())
        override suspend fun saveGoal(goal: ActivityMinutesGoal) { goals.value = goals.value + goal }
        override fun getLatestGoalForDateFlow(date: Date): Flow<ActivityMinutesGoal?> =
            goals.map { list -> list.lastOrNull { !it.date.after(date) } }
        override fun getAllGoals(): Flow<List<ActivityMinutesGoal>> = goals
        override fun getLatestGoalFlow(): Flow<ActivityMinutesGoal?> = goals.map { it.lastOrNull() }
        override fun deleteAll() { goals.value = emptyList() }
        override fun deleteBefore(date: Date) { goals.value = goals.value.filterNot { it.date.before(date) } }
    }

    @Test
    fun theLatestSavedGoalIsServedAndNoneBeforeTheFirst() = runBlocking {
        val service = ActivityMinutesPersistentServiceImpl(ListRepository())
        assertNull(service.getLatestGoalForActivityMinutes().first())

        service.setGoalForActivityMinutes(ActivityMinutesGoal(30, Date(1_000)))
        service.setGoalForActivityMinutes(ActivityMinutesGoal(45, Date(2_000)))

        assertEquals(45L, service.getLatestGoalForActivityMinutes().first()?.activityMinutesGoal)
    }
}

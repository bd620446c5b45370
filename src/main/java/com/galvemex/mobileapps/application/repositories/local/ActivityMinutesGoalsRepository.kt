/*
 * Binds the generic health goal repository contract to ActivityMinutesGoal and adds no members of
 * its own.
 */
package com.galvemex.mobileapps.application.repositories.local

import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal

interface ActivityMinutesGoalsRepository : HealthGoalRepository<ActivityMinutesGoal>

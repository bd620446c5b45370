/*
 * Binds the generic health goal repository contract to StepGoal and adds no members of its own.
 */
package com.galvemex.mobileapps.application.repositories.local

import com.galvemex.mobileapps.application.repositories.local.models.StepGoal

interface StepGoalsRepository : HealthGoalRepository<StepGoal>

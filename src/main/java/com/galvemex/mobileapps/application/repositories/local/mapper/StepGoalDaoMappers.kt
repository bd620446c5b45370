/*
 * Converts step goals between the local model and the Room entity; the id is dropped in both
 * directions, so a saved mapped goal gets a fresh generated id.
 */
package com.galvemex.mobileapps.application.repositories.local.mapper

import com.galvemex.mobileapps.application.repositories.local.models.StepGoal
import com.galvemex.mobileapps.application.repositories.room.models.PersistedStepGoal

internal fun StepGoal.toPersistedStepGoal() = PersistedStepGoal(stepAmount =  this.stepGoal, date = this.date)
internal fun PersistedStepGoal.toStepGoal() = StepGoal(stepGoal = this.stepAmount, date = this.date)

/*
 * Converts activity-minutes goals between the local model and the Room entity, copying the amount
 * and date field by field.
 */
package com.galvemex.mobileapps.application.repositories.local.mapper

import com.galvemex.mobileapps.application.repositories.local.models.ActivityMinutesGoal
import com.galvemex.mobileapps.application.repositories.room.models.PersistedActivityMinutesGoal

/**
 * The id is left null, so saving the result inserts a row with a newly generated id.
 */
internal fun ActivityMinutesGoal.toPersistentActivityMinutesGoal() = PersistedActivityMinutesGoal(activityMinutesGoalAmount = this.activityMinutesGoal, date = this.date)
internal fun PersistedActivityMinutesGoal.toActivityMinutesGoal() = ActivityMinutesGoal(activityMinutesGoal = this.activityMinutesGoalAmount, date = this.date)

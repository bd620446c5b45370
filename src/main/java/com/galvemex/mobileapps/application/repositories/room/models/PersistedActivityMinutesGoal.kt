/*
 * Room row for an activity-minutes goal. A null id lets Room assign one on insert, and the date is
 * stored as milliseconds.
 */
package com.galvemex.mobileapps.application.repositories.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class PersistedActivityMinutesGoal(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val activityMinutesGoalAmount: Long?,
    val date: Date = Date()
)

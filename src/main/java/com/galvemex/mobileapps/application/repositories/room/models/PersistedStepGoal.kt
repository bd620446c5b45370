/*
 * Room row for a step goal, with an id that Room generates when it is null and a nullable step
 * amount.
 */
package com.galvemex.mobileapps.application.repositories.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class PersistedStepGoal(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val stepAmount: Long?,
    val date: Date = Date()
)

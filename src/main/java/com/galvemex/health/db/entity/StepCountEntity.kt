/*
 * Stores the low, medium and high activity step counts copied from a StepCount in step_count,
 * linked to an interval row through interval_id. create sets id to 0 so Room generates the key on
 * insert. No foreign key is declared, so Room does not check that intervalId refers to an existing
 * row.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.StepCount

@Entity(tableName = StepCountEntity.TABLE_NAME)
data class StepCountEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = COLUMN_ACTIVITY_LOW)
    val lowActivity: Int,
    @ColumnInfo(name = COLUMN_ACTIVITY_MEDIUM)
    val mediumActivity: Int,
    @ColumnInfo(name = COLUMN_ACTIVITY_HIGH)
    val highActivity: Int,
    @ColumnInfo(name = COLUMN_INTERVAL_ID)
    val intervalId: Long
){
    companion object{
        const val TABLE_NAME = "step_count"

        const val COLUMN_ID = "id"
        const val COLUMN_ACTIVITY_LOW = "low_activity"
        const val COLUMN_ACTIVITY_MEDIUM = "medium_activity"
        const val COLUMN_ACTIVITY_HIGH = "high_activity"
        const val COLUMN_INTERVAL_ID = "interval_id"

        fun create(
            stepCount: StepCount,
            intervalId: Long
        ) = StepCountEntity(
            id = 0L,
            lowActivity = stepCount.lowActivity,
            mediumActivity = stepCount.mediumActivity,
            highActivity = stepCount.highActivity,
            intervalId = intervalId
        )
    }
}

package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.Distance

@Entity(tableName = DistanceEntity.TABLE_NAME)
internal data class DistanceEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @ColumnInfo(name = COLUMN_INTERVAL_ID)
    val intervalId: Long,

    @ColumnInfo(name = COLUMN_WALKING_DISTANCE)
    val walkingDistance: Int,

    @ColumnInfo(name = COLUMN_RUNNING_DISTANCE)
    val runningDistance: Int
) {

    companion object {

        /**
         * These names are the SQLite table and column names, so renaming one changes the stored
         * schema.
         */
        const val TABLE_NAME = "distance"
        const val COLUMN_ID = "id"
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_WALKING_DISTANCE = "walking_distance"
        const val COLUMN_RUNNING_DISTANCE = "running_distance"

        private const val DEFAULT_ID = 0L

        /**
         * Both distances are copied unchanged, so the row stores whatever units Distance uses. Id
         * is 0 so that Room generates it on insert, and intervalId ties the row to its interval.
         */
        fun create(distance: Distance, intervalId: Long) = DistanceEntity(
            id = DEFAULT_ID,
            intervalId = intervalId,
            walkingDistance = distance.walkingDistance,
            runningDistance = distance.runningDistance
        )
    }
}

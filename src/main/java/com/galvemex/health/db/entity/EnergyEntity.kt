/*
 * Maps one Energy reading onto a row in the Room energy table, tied to an interval by its id. The
 * factory copies normal, resting and both exercise-minute counts unchanged, and always sets id to
 * 0 so that Room generates the key on insert.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.Energy

@Entity(tableName = EnergyEntity.TABLE_NAME)
internal data class EnergyEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,

    @ColumnInfo(name = COLUMN_INTERVAL_ID)
    val intervalId: Long,

    @ColumnInfo(name = COLUMN_NORMAL)
    val normal: Int,

    @ColumnInfo(name = COLUMN_RESTING)
    val resting: Int,

    @ColumnInfo(name = COLUMN_EM_AUTOMATIC)
    val exerciseMinutesAutomatic: Int,

    @ColumnInfo(name = COLUMN_EM_MANUAL)
    val exerciseMinutesManual: Int
) {

    companion object {

        const val TABLE_NAME = "energy"
        const val COLUMN_ID = "id"
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_NORMAL = "normal"
        const val COLUMN_RESTING = "resting"
        /**
         * These column names spell out exercise minutes, while create reads the values from
         * Energy's exerciseAutomatic and exerciseManual.
         */
        const val COLUMN_EM_AUTOMATIC = "exercise_minutes_automatic"
        const val COLUMN_EM_MANUAL = "exercise_minutes_manual"

        private const val DEFAULT_ID = 0L

        /**
         * Several rows can share one intervalId, since the only key declared on this table is the
         * generated id.
         */
        fun create(energy: Energy, intervalId: Long) = EnergyEntity(
            id = DEFAULT_ID,
            intervalId = intervalId,
            normal = energy.normal,
            resting = energy.resting,
            exerciseMinutesAutomatic = energy.exerciseAutomatic,
            exerciseMinutesManual = energy.exerciseManual
        )
    }
}

/*
 * Defines a Room table whose rows hold one set of ambient-environment time counters plus an input
 * level, each tied to an interval through intervalId. The companion keeps the table and column
 * names in one place for the annotations. The create method turns an AmbientTime model into a row
 * by copying each field directly and leaving the primary key for Room to generate, so repeated
 * calls with identical input insert separate rows.
 */
package com.galvemex.health.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.log.AmbientTime

@Entity(tableName = AmbientTimeEntity.TABLE_NAME)
data class AmbientTimeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_INTERVAL_ID)
    val intervalId: Long,
    @ColumnInfo(name = COLUMN_SPEECH_IN_QUIET)
    val speechInQuiet: Int,
    @ColumnInfo(name = COLUMN_QUIET)
    val quiet: Int,
    @ColumnInfo(name = COLUMN_SPEECH_IN_NOISE)
    val speechInNoise: Int,
    @ColumnInfo(name = COLUMN_NOISE)
    val noise: Int,
    @ColumnInfo(name = COLUMN_REVERBERANT_SPEECH)
    val reverberantSpeech: Int,
    @ColumnInfo(name = COLUMN_IN_CAR)
    val inCar: Int,
    @ColumnInfo(name = COLUMN_MUSIC)
    val music: Int,
    @ColumnInfo(name = COLUMN_INPUT_LEVEL)
    val inputLevel: Int
) {

    companion object {

        /**
         * With autoGenerate enabled, Room treats a zero key as not yet assigned and generates a
         * new id on insert.
         */
        private const val DEFAULT_ID = 0L

        const val TABLE_NAME = "ambient_time"

        const val COLUMN_ID = "id"
        const val COLUMN_INTERVAL_ID = "interval_id"
        const val COLUMN_SPEECH_IN_QUIET = "speech_in_quiet"
        const val COLUMN_QUIET = "quiet"
        const val COLUMN_SPEECH_IN_NOISE = "speech_in_noise"
        const val COLUMN_NOISE = "noise"
        const val COLUMN_REVERBERANT_SPEECH = "reverberant_speech"
        const val COLUMN_IN_CAR = "in_car"
        const val COLUMN_MUSIC = "music"
        const val COLUMN_INPUT_LEVEL = "input_level"

        /**
         * Performs a field-for-field copy, so any change to AmbientTime's fields needs a matching
         * column here.
         */
        fun create(ambientTime: AmbientTime, intervalId: Long): AmbientTimeEntity {
            return AmbientTimeEntity(
                id = DEFAULT_ID,
                intervalId = intervalId,
                speechInQuiet = ambientTime.speechInQuiet,
                quiet = ambientTime.quiet,
                speechInNoise = ambientTime.speechInNoise,
                noise = ambientTime.noise,
                reverberantSpeech = ambientTime.reverberantSpeech,
                inCar = ambientTime.inCar,
                music = ambientTime.music,
                inputLevel = ambientTime.inputLevel
            )
        }
    }
}

/*
 * Room table entity holding one set of interval logging ambient times, with counters for sound
 * environment classes such as speech in quiet, noise, in car and music, plus an input level, tied
 * to a device data set by its id. The companion create method maps an HCIntervalLoggingAmbientTime
 * onto a new row.
 */
package com.galvemex.health.db.cache.entity.intervallogging

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvemex.health.model.device.HCIntervalLoggingAmbientTime

@Entity(tableName = CacheAmbientTimeEntity.TABLE_NAME)
data class CacheAmbientTimeEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    val id: Long,
    @ColumnInfo(name = COLUMN_DEVICE_DATA_SET_ID)
    val deviceDataSetId: Long,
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
    val inputLevel: Int,
    @ColumnInfo(name = COLUMN_SEQUENCE_NUMBER)
    val seqNumber: Int
) {
    companion object {

        const val TABLE_NAME = "cache_ambient_time"
        const val COLUMN_ID = "cache_ambient_time_id"
        const val COLUMN_DEVICE_DATA_SET_ID = "device_data_set_id"
        const val COLUMN_SPEECH_IN_QUIET = "speech_in_quiet"
        const val COLUMN_QUIET = "quiet"
        const val COLUMN_SPEECH_IN_NOISE = "speech_in_noise"
        const val COLUMN_NOISE = "noise"
        const val COLUMN_REVERBERANT_SPEECH = "reverberant_speech"
        const val COLUMN_IN_CAR = "in_car"
        const val COLUMN_MUSIC = "music"
        const val COLUMN_INPUT_LEVEL = "input_level"
        const val COLUMN_SEQUENCE_NUMBER = "sequence_number"

        fun create(dataSetId: Long, ambientTime: HCIntervalLoggingAmbientTime): CacheAmbientTimeEntity {
            // An id of 0 tells Room the key is unset, so the database assigns one on insert; the
            // values are positional and must match the constructor order.
            return CacheAmbientTimeEntity(0, dataSetId, ambientTime.speechInQuiet, ambientTime.quiet, ambientTime.speechInNoise, ambientTime.noise, ambientTime.reverberantSpeech, ambientTime.inCar, ambientTime.music, ambientTime.inputLevel, ambientTime.seqNo)
        }

    }
}

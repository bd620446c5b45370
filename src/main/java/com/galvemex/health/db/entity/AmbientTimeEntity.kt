package com.galvemex.health.db.entity

import com.galvemex.health.model.log.AmbientTime

/**
 * Database row for one interval's acoustic-environment times plus input level. The fields are
 * copied unchanged from AmbientTime.
 */
data class AmbientTimeEntity(
    val id: Long,
    val intervalId: Long,
    val speechInQuiet: Int,
    val quiet: Int,
    val speechInNoise: Int,
    val noise: Int,
    val reverberantSpeech: Int,
    val inCar: Int,
    val music: Int,
    val inputLevel: Int
) {

    companion object {

        /**
         * Zero is the id placed on every new row, so entities built by create all share it until
         * stored.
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
         * Copies every field one to one with the default id. The caller supplies the interval to
         * link to.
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

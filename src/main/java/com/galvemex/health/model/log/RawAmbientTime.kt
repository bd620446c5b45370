/*
 * Carries raw ambient durations per environment class, plus input level and streaming duration.
 * Arithmetic works field by field so values can be summed, differenced and scaled. intValue totals
 * only the seven environment fields, and isZeroValue is derived from it. toAmbientTime drops
 * streamingDuration. toAmbientTimeStatistics scales each environment field by the non-streamed
 * part of an interval.
 */
package com.galvemex.health.model.log

import com.galvemex.health.utils.positiveOrZero
import kotlin.math.roundToInt

/**
 * Turns a duration into a scale factor: 400 becomes 4.0.
 */
private const val PERCENTAGE_DIVISOR = 100.0

data class RawAmbientTime(
        val speechInQuiet: Int,
        val quiet: Int,
        val speechInNoise: Int,
        val noise: Int,
        val reverberantSpeech: Int,
        val inCar: Int,
        val music: Int,
        val inputLevel: Int,
        val streamingDuration: Int) : HealthValue<RawAmbientTime> {
    /**
     * inputLevel and streamingDuration do not count here, because intValue leaves them out.
     */
    override val isZeroValue: Boolean get() = intValue == 0

    override fun plus(other: RawAmbientTime): RawAmbientTime {
        return RawAmbientTime(
                speechInQuiet + other.speechInQuiet,
                quiet + other.quiet,
                speechInNoise + other.speechInNoise,
                noise + other.noise,
                reverberantSpeech + other.reverberantSpeech,
                inCar + other.inCar,
                music + other.music,
                inputLevel + other.inputLevel,
                streamingDuration + other.streamingDuration)
    }

    /**
     * No clamping is done, so a field goes negative when other holds the larger value.
     */
    override fun minus(other: RawAmbientTime): RawAmbientTime {
        return RawAmbientTime(
                speechInQuiet - other.speechInQuiet,
                quiet - other.quiet,
                speechInNoise - other.speechInNoise,
                noise - other.noise,
                reverberantSpeech - other.reverberantSpeech,
                inCar - other.inCar,
                music - other.music,
                inputLevel - other.inputLevel,
                streamingDuration - other.streamingDuration)
    }

    /**
     * Each field is rounded on its own with roundToInt, where ties round up: 3 * 0.5 = 1.5 gives
     * 2. A NaN multiplyValue makes roundToInt throw.
     */
    override fun multiply(multiplyValue: Double): RawAmbientTime {
        return RawAmbientTime(
                (speechInQuiet * multiplyValue).roundToInt(),
                (quiet * multiplyValue).roundToInt(),
                (speechInNoise * multiplyValue).roundToInt(),
                (noise * multiplyValue).roundToInt(),
                (reverberantSpeech * multiplyValue).roundToInt(),
                (inCar * multiplyValue).roundToInt(),
                (music * multiplyValue).roundToInt(),
                (inputLevel * multiplyValue).roundToInt(),
                (multiplyValue * streamingDuration).roundToInt())
    }

    override val intValue: Int
        get() = speechInQuiet + quiet + speechInNoise + noise + reverberantSpeech + inCar + music

    override val doubleValue: Double
        get() = intValue.toDouble()

    fun toAmbientTime() = AmbientTime(
            speechInQuiet, quiet, speechInNoise, noise, reverberantSpeech, inCar, music, inputLevel)

    fun toAmbientTimeStatistics(intervalDuration: Int): AmbientTimeStatistics {
        val notStreamedDuration = positiveOrZero(intervalDuration - streamingDuration)

        // Example: with intervalDuration 600 and streamingDuration 200, notStreamedDuration is 400
        // and the factor is 4.0, so quiet = 25 yields 100.
        val percentage = notStreamedDuration / PERCENTAGE_DIVISOR

        return AmbientTimeStatistics(
                (speechInQuiet * percentage).roundToInt(),
                (quiet * percentage).roundToInt(),
                (speechInNoise * percentage).roundToInt(),
                (noise * percentage).roundToInt(),
                (reverberantSpeech * percentage).roundToInt(),
                (inCar * percentage).roundToInt(),
                (music * percentage).roundToInt())
    }
}

/*
 * Holds seven integer time counts, one per ambient category, and does HealthValue arithmetic on
 * them field by field. intValue is the sum of all seven, and doubleValue and isZeroValue are both
 * derived from that sum. plus, minus and multiply each return a new instance, because every field
 * is a val.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class AmbientTimeStatistics(
    val speechInQuiet: Int,
    val quiet: Int,
    val speechInNoise: Int,
    val noise: Int,
    val reverberantSpeech: Int,
    val inCar: Int,
    val music: Int
) : HealthValue<AmbientTimeStatistics> {
    companion object {
        /**
         * All-zero value; adding it with plus returns a value equal to the other operand.
         */
        val INITIAL = AmbientTimeStatistics(
            speechInQuiet = 0,
            quiet = 0,
            speechInNoise = 0,
            noise = 0,
            reverberantSpeech = 0,
            inCar = 0,
            music = 0
        )
    }

    override val intValue: Int
        get() = speechInQuiet + quiet + speechInNoise + noise + reverberantSpeech + inCar + music

    override val doubleValue: Double
        get() = intValue.toDouble()

    /**
     * Tests only the sum, so a result of minus such as quiet = 5, noise = -5 counts as zero.
     */
    override val isZeroValue: Boolean get() {
        return intValue == 0
    }

    override fun plus(other: AmbientTimeStatistics) = AmbientTimeStatistics(
        speechInQuiet + other.speechInQuiet,
        quiet + other.quiet,
        speechInNoise + other.speechInNoise,
        noise + other.noise,
        reverberantSpeech + other.reverberantSpeech,
        inCar + other.inCar,
        music + other.music
    )

    override fun minus(other: AmbientTimeStatistics) = AmbientTimeStatistics(
        speechInQuiet - other.speechInQuiet,
        quiet - other.quiet,
        speechInNoise - other.speechInNoise,
        noise - other.noise,
        reverberantSpeech - other.reverberantSpeech,
        inCar - other.inCar,
        music - other.music
    )

    /**
     * Each field is rounded on its own, so the total can drift: quiet = 1, music = 1 times 0.5
     * gives 1 and 1 (halves round up), an intValue of 2 rather than 1.
     */
    override fun multiply(multiplyValue: Double) = AmbientTimeStatistics(
        (speechInQuiet * multiplyValue).roundToInt(),
        (quiet * multiplyValue).roundToInt(),
        (speechInNoise * multiplyValue).roundToInt(),
        (noise * multiplyValue).roundToInt(),
        (reverberantSpeech * multiplyValue).roundToInt(),
        (inCar * multiplyValue).roundToInt(),
        (music * multiplyValue).roundToInt()
    )
}

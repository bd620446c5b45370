/*
 * Stores seven category counters plus inputLevel and supports HealthValue arithmetic that builds a
 * new instance field by field. plus, minus and multiply all treat inputLevel like the other
 * fields. The scalar views intValue, doubleValue and isZeroValue ignore inputLevel. INITIAL is the
 * all-zero instance, and adding it changes nothing, so it can start a running total.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class AmbientTime(
    val speechInQuiet: Int,
    val quiet: Int,
    val speechInNoise: Int,
    val noise: Int,
    val reverberantSpeech: Int,
    val inCar: Int,
    val music: Int,
    val inputLevel: Int
): HealthValue<AmbientTime> {
    /**
     * Totals the seven category fields and omits inputLevel. For example, all categories at 0 with
     * inputLevel 40 gives intValue 0, and isZeroValue is then true.
     */
    override val intValue get() = speechInQuiet + quiet + speechInNoise + noise + reverberantSpeech + inCar + music
    override val doubleValue: Double get() = intValue.toDouble()
    override val isZeroValue get() = intValue == 0

    override fun plus(other: AmbientTime): AmbientTime {
        return AmbientTime(
            speechInQuiet = speechInQuiet + other.speechInQuiet,
            quiet = quiet + other.quiet,
            speechInNoise = speechInNoise + other.speechInNoise,
            noise = noise + other.noise,
            reverberantSpeech = reverberantSpeech + other.reverberantSpeech,
            inCar = inCar + other.inCar,
            music = music + other.music,
            inputLevel = inputLevel + other.inputLevel
        )
    }

    /**
     * Result fields may go negative when other exceeds this, because no clamping is applied. Int
     * overflow wraps.
     */
    override fun minus(other: AmbientTime): AmbientTime {
        return AmbientTime(
            speechInQuiet = speechInQuiet - other.speechInQuiet,
            quiet = quiet - other.quiet,
            speechInNoise = speechInNoise - other.speechInNoise,
            noise = noise - other.noise,
            reverberantSpeech = reverberantSpeech - other.reverberantSpeech,
            inCar = inCar - other.inCar,
            music = music - other.music,
            inputLevel = inputLevel - other.inputLevel
        )
    }

    /**
     * Each product is rounded with roundToInt, halves going up: 7 × 0.5 = 3.5 becomes 4. A NaN
     * factor makes every product NaN, and the first rounding throws IllegalArgumentException.
     */
    override fun multiply(multiplyValue: Double): AmbientTime {
        return AmbientTime(
            speechInQuiet = (speechInQuiet * multiplyValue).roundToInt(),
            quiet = (quiet * multiplyValue).roundToInt(),
            speechInNoise = (speechInNoise * multiplyValue).roundToInt(),
            noise = (noise * multiplyValue).roundToInt(),
            reverberantSpeech = (reverberantSpeech * multiplyValue).roundToInt(),
            inCar = (inCar * multiplyValue).roundToInt(),
            music = (music * multiplyValue).roundToInt(),
            inputLevel = (multiplyValue * inputLevel).roundToInt()
        )
    }

    /**
     * INITIAL is the starting value for accumulating with plus, because adding it leaves every
     * field unchanged.
     */
    companion object {
        /*
         * Initial / Zero time period
         */
        val INITIAL = AmbientTime(
                speechInQuiet = 0,
                quiet = 0,
                speechInNoise = 0,
                noise = 0,
                reverberantSpeech = 0,
                inCar = 0,
                music = 0,
                inputLevel = 0
        )
    }
}



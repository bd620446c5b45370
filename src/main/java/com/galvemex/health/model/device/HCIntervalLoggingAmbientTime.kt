package com.galvemex.health.model.device

/**
 * Interval Logging Ambient time.
 */
data class HCIntervalLoggingAmbientTime(
        /** Time of speech in quiet detection. */
        val speechInQuiet: Int,
        /** Time of quiet detection. */
        val quiet: Int,
        /** Time of speech in a noise detection. */
        val speechInNoise: Int,
        /** Time of noise detection. */
        val noise: Int,
        /** Time of reverberant speech detection. */
        val reverberantSpeech: Int,
        /** Time of detection in car. */
        val inCar: Int,
        /** Time of music detection. */
        val music: Int,
        /** Time of loud input conditions detection. */
        val inputLevel: Int,
        override val seqNo: Int = -1
) : Sequential

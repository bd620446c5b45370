package com.galvemex.logandevicesupport.features.model

/**
 * Represents the actual level of signals processing.
 *
 * @property [actualLevel] The actual signal level measured.
 * @property [maxLevel] The maximum signal level measured.
 * @property [minLevel] The minimum signal level measured.
 * @property [averageLevel] The average signal level measured.
 * @property [variance] The variance calculated from the signal level measured.
 * @property [signalType] The signal level type.
 */
data class AasSignalLevel(
    val actualLevel: Double,
    val maxLevel: Double,
    val minLevel: Double,
    val averageLevel: Double,
    val variance: Double,
    val signalType: Int
)

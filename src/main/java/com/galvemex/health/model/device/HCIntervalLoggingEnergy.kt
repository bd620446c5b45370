package com.galvemex.health.model.device

/**
 * Interval Logging energy.
 */
data class HCIntervalLoggingEnergy(
        /** Measured energy in normal condition. */
        val normal: Int,
        /** Measured energy in exercise automatic condition. */
        val exerciseAutomatic: Int,
        /** Measured energy in exercise manual condition. */
        val exerciseManual: Int,
        /** Basal metabolic rate energy. */
        val bmr: Int,
        override val seqNo: Int = -1
) : Sequential

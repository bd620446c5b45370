package com.galvemex.logandevicesupport.services.asyncremotesupport.dto

/**
 * Configuration of the audio clarity for an specific instance of a program.
 */
data class ClarityConfiguration(
    /**
     * Unique key of a program instance.
     */
    val programInstanceKey: ProgramInstanceKey,

    /**
     * Audio clarity strength value.
     */
    val strength: Double
)

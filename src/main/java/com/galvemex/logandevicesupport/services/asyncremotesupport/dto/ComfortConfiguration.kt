package com.galvemex.logandevicesupport.services.asyncremotesupport.dto

/**
 * Configuration of the listening comfort for an specific instance of a program.
 */
data class ComfortConfiguration(
    /**
     * Unique key of a program instance.
     */
    val programInstanceKey: ProgramInstanceKey,

    /**
     * Listening comfort strength value.
     */
    val strength: Double
)

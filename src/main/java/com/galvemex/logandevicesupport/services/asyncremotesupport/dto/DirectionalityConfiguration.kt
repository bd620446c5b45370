package com.galvemex.logandevicesupport.services.asyncremotesupport.dto

/**
 * Configuration of the Directionality Enhancement for an specific instance of a program.
 */
data class DirectionalityConfiguration(
    /**
     * Unique key of a program instance.
     */
    val rogramInstanceKey: ProgramInstanceKey,

    /**
     * Directionality strength value.
     */
    val strength: Double
)

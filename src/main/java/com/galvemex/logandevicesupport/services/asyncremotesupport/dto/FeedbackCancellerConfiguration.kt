package com.galvemex.logandevicesupport.services.asyncremotesupport.dto

/**
 * Configuration of the Feedback Canceller for an specific instance of a program.
 */
data class FeedbackCancellerConfiguration(
    /**
     * Unique key of a program instance.
     */
    val programInstanceKey: ProgramInstanceKey,

    /**
     * Feedback Canceller strength value.
     */
    val strength: Double
)

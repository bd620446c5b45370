/*
 * Gives one program instance, named by its key, a wind-noise-canceller strength value.
 */
package com.galvemex.logandevicesupport.services.asyncremotesupport.dto

data class WindNoiseCancellerConfiguration(
    val programInstanceKey: ProgramInstanceKey,
    val strength: Double
)

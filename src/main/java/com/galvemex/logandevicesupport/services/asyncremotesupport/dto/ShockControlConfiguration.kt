/*
 * Gives one program instance, named by its key, a shock-control strength value.
 */
package com.galvemex.logandevicesupport.services.asyncremotesupport.dto

data class ShockControlConfiguration(
    val programInstanceKey: ProgramInstanceKey,
    val strength: Double
)

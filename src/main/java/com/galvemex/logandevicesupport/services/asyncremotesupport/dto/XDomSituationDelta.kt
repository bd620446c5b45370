/*
 * Holds double values for one program instance; no list length is enforced.
 */
package com.galvemex.logandevicesupport.services.asyncremotesupport.dto

data class XDomSituationDelta(
    val programInstanceKey: ProgramInstanceKey,
    val values: List<Double>
)

/*
 * Holds byte values for one program instance; no list length is enforced.
 */
package com.galvemex.logandevicesupport.services.asyncremotesupport.dto

data class XDomEqualizerStep(
    val programInstanceKey: ProgramInstanceKey,
    val values: List<Byte>
)

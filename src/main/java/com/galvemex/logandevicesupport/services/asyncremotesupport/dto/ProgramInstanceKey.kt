/*
 * Identifies a program instance; two keys are equal only when both bytes match.
 */
package com.galvemex.logandevicesupport.services.asyncremotesupport.dto

data class ProgramInstanceKey(
    val programType: Byte,
    val instanceNumber: Byte
)

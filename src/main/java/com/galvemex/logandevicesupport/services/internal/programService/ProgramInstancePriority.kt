/*
 * Pairs a program instance with a byte priority, range -128 to 127.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.logandevicesupport.features.model.programService.ProgramInstance

public data class ProgramInstancePriority(
    val programInstance: ProgramInstance,
    val priority: Byte,
)

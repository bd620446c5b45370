/*
 * Holds program state: the active program, the available, supported and optional app program
 * lists, and the program category.
 */
package com.galvemex.logandevicesupport.services.model

import com.galvemex.logandevicesupport.features.model.programService.OptionalAppProgram
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.features.model.programService.ProgramCategory

data class ProgramServiceObserver(
    val activeProgram: Program?,
    val availablePrograms: ArrayList<Program>,
    val supportedPrograms: ArrayList<Program>,
    val optionalAppPrograms: ArrayList<OptionalAppProgram>,
    val programCategory: ProgramCategory?
) {
    /**
     * The no-argument constructor gives an empty state: null active program and category, and new
     * empty lists.
     */
    constructor() : this(
        activeProgram = null,
        availablePrograms = arrayListOf(),
        supportedPrograms = arrayListOf(),
        optionalAppPrograms = arrayListOf(),
        programCategory = null
    )
}

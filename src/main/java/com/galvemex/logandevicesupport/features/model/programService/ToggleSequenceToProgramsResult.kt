/*
 * Holds the result of one toggleSequenceToPrograms pass: the programs built, plus the active
 * program and active environment, each null when nothing matched. The no-argument form is empty.
 */
package com.galvemex.logandevicesupport.features.model.programService

class ToggleSequenceToProgramsResult
{
    val programs: List<ProgramInstance>
    val activeProgram: ProgramInstance?
    val activeEnvironment: ProgramInstance?

    constructor()
    {
        programs = emptyList()
        activeProgram = null
        activeEnvironment = null
    }

    constructor(
            programs: List<ProgramInstance>,
            activeProgram: ProgramInstance?,
            activeEnvironment: ProgramInstance?)
    {
        this.programs = programs
        this.activeProgram = activeProgram
        this.activeEnvironment = activeEnvironment
    }
}

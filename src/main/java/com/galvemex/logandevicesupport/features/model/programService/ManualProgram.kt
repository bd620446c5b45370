/*
 * A Program subtype that adds no fields, so equality and hashing come from Program and leave
 * scenarioKey out.
 */
package com.galvemex.logandevicesupport.features.model.programService

import com.galvemex.communicationtypes.semantictypes.ForeignKey

class ManualProgram(
    isActive: Boolean,
    programType: ProgramType,
    instanceNumber: Short,
    customName: String?,
    identifier: ForeignKey,
    scenarioKey: ForeignKey?,
) : Program(isActive, programType, instanceNumber, customName, identifier, scenarioKey) {
    /**
     * Prints the same five fields as Program, but under the ManualProgram label and without
     * scenarioKey.
     */
    override fun toString(): String = "ManualProgram{" +
        "isActive=" + isActive +
        ",programType=" + programType +
        ",instanceNumber=" + instanceNumber +
        ",customName=" + customName +
        ",identifier=" + identifier +
        "}"
}

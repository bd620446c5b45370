/*
 * Describes a program that carries a list of environment programs on top of the fields it passes
 * to Program. It overrides text and hash output to account for that list.
 */
package com.galvemex.logandevicesupport.features.model.programService

import com.galvemex.communicationtypes.semantictypes.ForeignKey

data class AutomaticProgram(override val isActive: Boolean,
                            override val programType: ProgramType, override val instanceNumber: Short,
                            override val customName: String?,
                            override val identifier: ForeignKey,
                            internal override val scenarioKey: ForeignKey?,
                            val environments: ArrayList<Program>) : Program(isActive, programType, instanceNumber, customName, identifier, scenarioKey){
    /**
     * Prints only the count of environments rather than each one, and leaves scenarioKey out.
     */
    override fun toString(): String {
        return "AutomaticProgram{" +
                "isActive=" + isActive +
                ",programType=" + programType +
                ",instanceNumber=" + instanceNumber +
                ",customName=" + customName +
                ",identifier=" + identifier +
                ",environments size=" + environments.size +
                "}"
    }

    /**
     * Folds the environment list into the Program hash with multiplier 31, so programs with equal
     * base fields but different environments usually hash apart.
     */
    override fun hashCode(): Int {
        return super.hashCode() * 31 + environments.hashCode()
    }
}

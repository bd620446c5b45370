/*
 * A Program subtype that also carries a priority byte and a mutable isAdded flag. Its equality
 * covers the Program fields, scenarioKey and priority but not isAdded. The hash likewise leaves
 * isAdded out, so flipping the flag keeps an instance's place in hash-based collections.
 */
package com.galvemex.logandevicesupport.features.model.programService

import com.galvemex.communicationtypes.semantictypes.ForeignKey

class OptionalAppProgram(
    isActive: Boolean,
    programType: ProgramType,
    instanceNumber: Short,
    customName: String?,
    identifier: ForeignKey,
    scenarioKey: ForeignKey?,
    val priority: Byte,
    var isAdded: Boolean,
) : Program(isActive, programType, instanceNumber, customName, identifier, scenarioKey) {
    override fun toString(): String = "OptionalAppProgram{" +
        "isActive=" + isActive +
        ",programType=" + programType +
        ",instanceNumber=" + instanceNumber +
        ",customName=" + customName +
        ",identifier=" + identifier +
        ",priority=" + priority +
        ",isAdded=" + isAdded +
        "}"

    /**
     * Requires the other object to be an OptionalAppProgram as well, and unlike Program.equals it
     * also compares scenarioKey.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            other is OptionalAppProgram &&
                isActive == other.isActive &&
                programType == other.programType &&
                instanceNumber == other.instanceNumber &&
                customName == other.customName &&
                identifier == other.identifier &&
                scenarioKey == other.scenarioKey &&
                priority == other.priority
        }

    // isAdded is mutable and not part of equality, so it stays out of the hash as well
    override fun hashCode(): Int {
        // Program's hash covers neither scenarioKey nor priority, so instances differing only in
        // scenarioKey are unequal yet share a hash.
        var result = super.hashCode()
        // Mixes priority in with the 31 multiplier; for example, a base of 5 and a priority of 2
        // give 31*5+2 = 157.
        result = 31 * result + priority.hashCode()
        return result
    }
}

/*
 * A base program record with activity, type, instance number, an optional custom name, an
 * identifier and an internal optional scenario key. toString, equals and hashCode all use the same
 * five fields and leave scenarioKey out, so objects that compare equal also hash equal.
 */
package com.galvemex.logandevicesupport.features.model.programService

import com.galvemex.communicationtypes.semantictypes.ForeignKey

open class Program(
    open val isActive: Boolean,
    open val programType: ProgramType,
    open val instanceNumber: Short,
    open val customName: String?,
    open val identifier: ForeignKey,
    internal open val scenarioKey: ForeignKey?,
) {
    override fun toString(): String = "Program{" +
        "isActive=" + isActive +
        ",programType=" + programType +
        ",instanceNumber=" + instanceNumber +
        ",customName=" + customName +
        ",identifier=" + identifier +
        "}"

    /**
     * Accepts any Program, including subclass instances that do not override equals.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            other is Program &&
                isActive == other.isActive &&
                programType == other.programType &&
                instanceNumber == other.instanceNumber &&
                customName == other.customName &&
                identifier == other.identifier
        }

    override fun hashCode(): Int {
        var hash = 17
        // With isActive true, the running hash becomes 31*17+1 = 528.
        hash = 31 * hash + (if (isActive) 1 else 0)
        hash = 31 * hash + programType.hashCode()
        // instanceNumber is a Short, so it is widened to Int and added as its own value.
        hash = 31 * hash + instanceNumber
        hash = 31 * hash + (customName?.hashCode() ?: 0)
        hash = 31 * hash + identifier.hashCode()
        return hash
    }
}

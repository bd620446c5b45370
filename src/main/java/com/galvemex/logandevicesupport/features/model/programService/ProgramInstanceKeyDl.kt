/*
 * Key that picks out one program by its ProgramTypeDl and a byte instance number, with equality
 * and hashing over both fields so it can key maps and sets.
 */
package com.galvemex.logandevicesupport.features.model.programService

data class ProgramInstanceKeyDl(
    val programType: ProgramTypeDl,
    val instanceNumber: Byte,
) {
    override fun toString(): String {
        return "ProgramInstanceKeyDl{$programType,$instanceNumber}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramInstanceKeyDl) return false

        if (programType != other.programType) return false
        if (instanceNumber != other.instanceNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = programType.hashCode()
        // Combines the type hash with the byte's hash using the usual multiply-by-31 step.
        result = 31 * result + instanceNumber.hashCode()
        return result
    }
}

/*
 * Snapshot of a device's programs: static and dynamic lists, the active program and environment,
 * and active situations as a byte-to-byte map. Equality checks all five fields through
 * ProgramInstance.equals, so snapshots count as equal when programs match by type, instance,
 * media-sense type and identifier even if names differ.
 */
package com.galvemex.logandevicesupport.features.model.programService

data class ProgramInstanceSet(
    val staticPrograms: List<ProgramInstance>,
    val dynamicPrograms: List<ProgramInstance>,
    val activeProgram: ProgramInstance?,
    val activeSituations: Map<UByte, UByte>,
    val activeEnvironment: ProgramInstance?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgramInstanceSet) return false

        if (activeProgram != other.activeProgram) return false
        if (activeEnvironment != other.activeEnvironment) return false
        if (activeSituations != other.activeSituations) return false
        // List comparison is order-sensitive, so the same programs in another order make two sets
        // unequal.
        if (dynamicPrograms != other.dynamicPrograms) return false
        if (staticPrograms != other.staticPrograms) return false

        return true
    }

    override fun hashCode(): Int {
        var result = staticPrograms.hashCode()
        result = 31 * result + dynamicPrograms.hashCode()
        result = 31 * result + (activeProgram?.hashCode() ?: 0)
        result = 31 * result + activeSituations.hashCode()
        result = 31 * result + (activeEnvironment?.hashCode() ?: 0)
        return result
    }
}

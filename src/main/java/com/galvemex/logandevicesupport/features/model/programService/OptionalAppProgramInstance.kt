package com.galvemex.logandevicesupport.features.model.programService

data class OptionalAppProgramInstance(
    val programInstance: ProgramInstance,
    val priority: Byte,
    var isAdded: Boolean,
) {
    /**
     * Only programInstance and priority count; two instances differing just in isAdded are equal.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else {
            other is OptionalAppProgramInstance &&
                programInstance == other.programInstance &&
                priority == other.priority
        }

    // isAdded is mutable and not part of equality, so it stays out of the hash as well
    override fun hashCode(): Int = programInstance.hashCode() + priority * 31
}

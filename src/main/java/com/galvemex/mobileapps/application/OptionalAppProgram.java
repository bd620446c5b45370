package com.galvemex.mobileapps.application;

/**
 * Represents an audiological program from the group of optional programs within the optional programs category.
 */
public final class OptionalAppProgram {
    /** The legacy representation of the program. */
    final ProgramLegacy programLegacy;
    /** The program this optional program maps to. */
    final Program program;
    /** Priority in relation to other optional programs. */
    final byte priority;
    /** Whether the program is added to the hearing instruments. */
    final boolean isAdded;

    /**
     * Stores all values as given; the list and object fields are kept by reference.
     */
    public OptionalAppProgram(
        ProgramLegacy programLegacy,
        Program program,
        byte priority,
        boolean isAdded)
    {
        this.programLegacy = programLegacy;
        this.program = program;
        this.priority = priority;
        this.isAdded = isAdded;
    }

    @Override
    public String toString() {
        return "OptionalAppProgram{" +
                "programLegacy=" + programLegacy +
                ",program=" + program +
                ",priority=" + priority +
                ",isAdded=" + isAdded +
                '}';
    }

    /**
     * Indicates if the program is added to the collection of optional programs on the hearing instruments or not.
     *
     * @return True if it is added.
     */
    public boolean getIsAdded() {
        return isAdded;
    }

    /**
     * Priority in relation to other optional programs.
     */
    public byte getPriority() {
        return priority;
    }

    /**
     * The program this optional program maps to.
     */
    public Program getProgram() {
        return program;
    }

    /**
     * The legacy representation of the program.
     */
    public ProgramLegacy getProgramLegacy() {
        return programLegacy;
    }
}

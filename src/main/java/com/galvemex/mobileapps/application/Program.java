package com.galvemex.mobileapps.application;

/**
 * An audiological program entity as obtained from the hearing instruments. Each Program has a ProgramType to indicate
 * the category it is part of.
 *
 * Programs are immutable objects.
 **/
public final class Program {
    /** Flag is true for the active program. */
    final boolean isActive;
    /** The program type. */
    final ProgramType programType;
    /** The instance number in the range of the program type. */
    final short instanceNumber;
    /** A user-specified name of the program. The custom name may be an empty string. */
    final String customName;
    /** An identifier of the program. */
    final short identifier;

    public Program(
        boolean isActive,
        ProgramType programType,
        short instanceNumber,
        String customName,
        short identifier)
    {
        this.isActive = isActive;
        this.programType = programType;
        this.instanceNumber = instanceNumber;
        this.customName = customName;
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Program)) return false;
        Program d = (Program)obj;
        return this.isActive == d.isActive &&
                this.programType == d.programType &&
                this.instanceNumber == d.instanceNumber &&
                this.customName.equals(d.customName) &&
                this.identifier == d.identifier;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal programs always hash equally.
        int hash = 17;
        hash = 31 * hash + (this.isActive ? 1 : 0);
        // Enum hashCode is identity-based, so hashes can differ between runs; do not persist them.
        hash = 31 * hash + this.programType.hashCode();
        // The short values widen to int before they are added.
        hash = 31 * hash + this.instanceNumber;
        hash = 31 * hash +  this.customName.hashCode();
        hash = 31 * hash +  this.identifier;
        return hash;
    }

    @Override
    public String toString() {
        return "Program{" +
                "isActive=" + isActive +
                ",programType=" + programType +
                ",instanceNumber=" + instanceNumber +
                ",customName=" + customName +
                ",identifier=" + identifier +
                '}';
    }

    /**
     * A user-specified name for the program.
     */
    public String getCustomName() {
        return customName;
    }

    /**
     * An identifier of the program.
     */
    public short getIdentifier() {
        return identifier;
    }

    /**
     * The instance number in the range of the program type.
     */
    public short getInstanceNumber() {
        return instanceNumber;
    }

    /**
     * Flag is true for the active program.
     */
    public boolean getIsActive() {
        return isActive;
    }

    /**
     * The program type.
     */
    public ProgramType getProgramType() {
        return programType;
    }
}

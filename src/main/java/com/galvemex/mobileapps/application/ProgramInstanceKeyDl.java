package com.galvemex.mobileapps.application;

/**
 * The key of a program instance. All available program instances can be uniquely identified with
 * this identifier. A program instance is a unique combination of program type and
 * program parameters defining the exact behavior and sound of the program.
 */
public final class ProgramInstanceKeyDl {
    
    /**
     * There is no equals or hashCode, so two keys with the same fields still compare by identity.
     * A map lookup needs the same instance.
     */
    final ProgramTypeDl programType;

    /*package*/ final byte instanceNumber;

    /**
     * No argument is checked. A null programType is stored as given.
     */
    public ProgramInstanceKeyDl(
            ProgramTypeDl programType,
            byte instanceNumber) {
        this.programType = programType;
        this.instanceNumber = instanceNumber;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProgramInstanceKeyDl");
        sb.append("{programType=").append(programType);
        // Printed as a signed byte, from -128 to 127.
        sb.append(",instanceNumber=").append(instanceNumber);
        sb.append("}");
        return sb.toString();
    }

    /**
     * The number of an instance with a particular program type and resource
     * combination. This enable to have multiple instances of the same program type but
     * with different parameters.
     */
    public byte getInstanceNumber() {
        return instanceNumber;
    }

    /** The program type of the selected program. It used to identify one of
     * the default programs. */
    public ProgramTypeDl getProgramType() {
        return programType;
    }
}

/*
 * Identifies a program instance by a ProgramTypeDto plus a byte instance number, both final and
 * set once in the constructor.
 */
package com.galvemex.mobileapps.patientinsights;

public final class ProgramInstanceKeyDto {

    final ProgramTypeDto programType;

    /**
     * A signed byte, so the value runs from -128 to 127; nothing here checks the range.
     */
    final byte instanceNumber;

    public ProgramInstanceKeyDto(ProgramTypeDto programType,
                                 byte instanceNumber) {
        this.programType = programType;
        this.instanceNumber = instanceNumber;
        }

    /**
     * With AUTO and 2 this yields ProgramInstanceKeyDto{programType=AUTO,instanceNumber=2},
     * because the enum prints its constant name.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProgramInstanceKeyDto{");
        sb.append("programType=");
        sb.append(this.programType);
        sb.append(",instanceNumber=");
        sb.append(this.instanceNumber);
        sb.append("}");
        return sb.toString();
    }

    public byte getInstanceNumber() {
        return this.instanceNumber;
    }

    public ProgramTypeDto getProgramType() {
        return this.programType;
    }
}

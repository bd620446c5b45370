/*
 * Immutable wrapper for one programType byte. Java bytes are signed, so a raw value of 0xFF reads
 * and prints as -1.
 */
package com.galvemex.mobileapps.application;

final public class GhostProgramInfo {

    /*package*/ final byte programType;

    public GhostProgramInfo(
            byte programType) {
        this.programType = programType;
    }

    @Override
    public String toString() {
        return "GhostProgramInfo{" +
                "programType=" + programType +
        "}";
    }

    public byte getProgramType() {
        return programType;
    }

}

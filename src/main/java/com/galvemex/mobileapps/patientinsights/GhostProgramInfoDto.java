package com.galvemex.mobileapps.patientinsights;

/**
 * Information about a ghost automat
 */
public final class GhostProgramInfoDto {

    @Override
    public String toString() {
        return "GhostProgramInfoDto{" +
                "programType=" + programType +
                "}";
    }

    /**
     * Signed byte, so values range from -128 to 127.
     */
    final byte programType;

    public GhostProgramInfoDto(
            byte programType) {
        this.programType = programType;
    }

    /**
     * The type of the program
     */
    public byte getProgramType() {
        return programType;
    }
}

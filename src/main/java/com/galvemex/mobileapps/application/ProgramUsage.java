package com.galvemex.mobileapps.application;

/**
 * Describes program usage percentages.
 */
public final class ProgramUsage {
    /*package*/ final boolean isSupported;

    /*package*/ final ProgramType programType;

    /*package*/ final double percentage;

    /**
     * No range is checked on percentage, and isSupported is not matched against the value.
     */
    public ProgramUsage(
            boolean isSupported,
            ProgramType programType,
            double percentage) {
        this.isSupported = isSupported;
        this.programType = programType;
        this.percentage = percentage;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProgramUsage");
        sb.append("{isSupported=").append(isSupported);
        sb.append(",programType=").append(programType);
        // Printed in double form, for example 12.5 or 0.0.
        sb.append(",percentage=").append(percentage);
        sb.append("}");
        return sb.toString();
    }

    /** True, if a program usage is supported. */
    public boolean getIsSupported() {
        return isSupported;
    }

    /** The percentage for program or overlay program. */
    public double getPercentage() {
        return percentage;
    }

    /** The program type of the usage data. */
    public ProgramType getProgramType() {
        return programType;
    }
}

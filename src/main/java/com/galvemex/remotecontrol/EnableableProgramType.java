/*
 * Pairs a ProgramType with a flag telling whether that program type is enabled. Both fields are
 * final and set only by the constructor, so the pairing never changes after creation.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

public final class EnableableProgramType {
    @NonNull
    final ProgramType programType;

    final boolean isEnabled;

    public EnableableProgramType(
            @NonNull ProgramType programType,
            boolean isEnabled) {
        this.programType = programType;
        this.isEnabled = isEnabled;
    }

    @Override
    public String toString() {
        return "EnableableProgramType{" +
                "programType=" + programType +
                ",isEnabled=" + isEnabled +
        "}";
    }

    public boolean getIsEnabled() {
        return this.isEnabled;
    }

    @NonNull
    public ProgramType getProgramType() {
        return this.programType;
    }


}

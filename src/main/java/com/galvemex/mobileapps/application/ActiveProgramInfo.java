package com.galvemex.mobileapps.application;

import java.util.ArrayList;

/**
 *  Information related to a program currently running on either hearing aid.
 */
public final class ActiveProgramInfo {
    /**
     *  Identifies the exact program instance currently running. Note this is different from the
     *    program which is configured for a given program button.
     */
    final ProgramInstanceKey instanceKey;

    /**
     *  Indicates that the program is running in automat program. The flag is unset for non-automat
     *    programs as well as for all automat programs after the automat has been handed off from
     *    one hearing aid to the other on binaural systems.
     */
    final boolean isAutomat;

    /**
     *  Indicates the sequence of automat programs that are toggled upon dynamic switching. Empty if
     *    currently in non-automat program.
     */
    final ArrayList<ProgramInstanceKey> dynamicToggleSequence;

    /**
     * Stores the toggle list by reference without copying it, so later changes to the caller's
     * list show through this object.
     */
    public ActiveProgramInfo(
            ProgramInstanceKey instanceKey,
            boolean isAutomat,
            ArrayList<ProgramInstanceKey> dynamicToggleSequence) {
        this.instanceKey = instanceKey;
        this.isAutomat = isAutomat;
        this.dynamicToggleSequence = dynamicToggleSequence;
    }

    @Override
    public String toString() {
        return "ActiveProgramInfo" + "{" +
                "instanceKey=" + this.instanceKey + "," +
                "isAutomat=" + this.isAutomat + "," +
                "dynamicToggleSequence=" + this.dynamicToggleSequence +
                "}";
    }

    /**
     * Returns the internal list itself, so a caller can change what this object holds.
     */
    public ArrayList<ProgramInstanceKey> getDynamicToggleSequence() {
        return dynamicToggleSequence;
    }

    public ProgramInstanceKey getInstanceKey() {
        return instanceKey;
    }

    public boolean getIsAutomat() {
        return isAutomat;
    }
}

/*
 * Holds a session's static program toggle sequence, kept as the caller's list.
 */
package com.galvemex.mobileapps.application;

import java.util.ArrayList;

public final class MobileSessionInfo {

    /** The toggle sequence of static programs. */
    final ArrayList<ProgramInstanceKey> staticToggleSequence;

    public MobileSessionInfo(
        ArrayList<ProgramInstanceKey> staticToggleSequence)
    {
        // The list reference is stored as is, not copied, so later changes by the caller show up
        // in this object and in toString.
        this.staticToggleSequence = staticToggleSequence;
    }

    @Override
    public String toString() {
        return "MobileSessionInfo{" +
                "staticToggleSequence=" + staticToggleSequence +
                '}';
    }

    public ArrayList<ProgramInstanceKey> getStaticToggleSequence() {
        return staticToggleSequence;
    }
}

/*
 * Pairs a FittingSessionError with a list of FittingSession entries. The list reference is kept
 * and returned as is, so changes made through getFittingSessions show up in this result and in its
 * toString.
 */
package com.galvemex.mobileapps.userinterface.requiredinterface;

import java.util.ArrayList;

public final class FittingSessionResult {
    final FittingSessionError error;
    final ArrayList<FittingSession> fittingSessions;

    public FittingSessionResult(
            FittingSessionError error,
            ArrayList<FittingSession> fittingSessions) {
        this.error = error;
        this.fittingSessions = fittingSessions;
    }

    @Override
    public String toString() {
        return "FittingSessionResult{" +
                "error=" + error + "," +
                "fittingSessions=" + fittingSessions +
                "}";
    }

    public FittingSessionError getError() {
        return error;
    }

    public ArrayList<FittingSession> getFittingSessions() {
        return fittingSessions;
    }
}

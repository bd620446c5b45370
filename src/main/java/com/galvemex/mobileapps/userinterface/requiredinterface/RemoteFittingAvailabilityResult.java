/*
 * Reports whether remote fitting can run, plus the availability errors behind that answer. The
 * constructor does not tie canExecute to the error list, so callers set both; the list is stored
 * and returned without copying.
 */
package com.galvemex.mobileapps.userinterface.requiredinterface;

import java.util.ArrayList;

public final class RemoteFittingAvailabilityResult {
    final boolean canExecute;
    final ArrayList<RemoteFittingAvailabilityError> errors;

    public RemoteFittingAvailabilityResult(
            boolean canExecute,
            ArrayList<RemoteFittingAvailabilityError> errors) {
        this.canExecute = canExecute;
        this.errors = errors;
    }

    @Override
    public String toString() {
        return "RemoteFittingAvailabilityResult{" +
                "canExecute=" + canExecute + "," +
                "errors=" + errors +
                "}";
    }

    public boolean getCanExecute() {
        return canExecute;
    }

    public ArrayList<RemoteFittingAvailabilityError> getErrors() {
        return errors;
    }
}

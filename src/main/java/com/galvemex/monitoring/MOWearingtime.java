/*
 * Immutable value holding a count of seconds since the last reset, the Date of that reset and an
 * error flag; the constructor sets the fields once, and they are read through getters or package
 * access.
 */
package com.galvemex.monitoring;

import java.util.Date;

/**
 * Wearingtime MO Value
 */
public final class MOWearingtime {

    /*package*/ final int secondsSinceLastReset;

    /*package*/ final Date lastResetDate;

    /*package*/ final boolean hasError;

    public MOWearingtime(
        int secondsSinceLastReset,
        Date lastResetDate,
        boolean hasError) {
        this.secondsSinceLastReset = secondsSinceLastReset;
        this.lastResetDate = lastResetDate;
        this.hasError = hasError;
    }

    @Override
    public String toString() {
        // Prints all three fields, with the Date in its own toString form, for logging.
        return "MOWearingtime{" +
                "secondsSinceLastReset=" + secondsSinceLastReset + "," +
                "lastResetDate=" + lastResetDate + "," +
                "hasError=" + hasError +
                "}";
    }

    public boolean getHasError() {
        return hasError;
    }

    public Date getLastResetDate() {
        return lastResetDate;
    }

    public int getSecondsSinceLastReset() {
        return secondsSinceLastReset;
    }
}

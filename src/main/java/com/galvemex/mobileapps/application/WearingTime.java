package com.galvemex.mobileapps.application;

import java.util.Date;

/**
 * Immutable snapshot handed to WearingTimeServiceObserver; the fields are final and set once, but
 * the Date is stored and returned as given, so a caller can still mutate it.
 */
public final class WearingTime {
    /**
     * Indicates if wearing time data is available.
     */
    final boolean isAvailable;

    /**
     * The date and time of the most recent change of the user.
     */
    final Date lastLoggingResetTime;

    /**
     * The time duration in hours that the device should have been worn.
     */
    final Double averageHoursOfOperationSinceLastLoggingReset;

    /**
     * No argument is checked; when isAvailable is false the other two may be null, so readers must
     * test the flag before using them.
     */
    public WearingTime(
            boolean isAvailable,
            Date lastLoggingResetTime,
            Double averageHoursOfOperationSinceLastLoggingReset
    ) {
        this.isAvailable = isAvailable;
        this.lastLoggingResetTime = lastLoggingResetTime;
        this.averageHoursOfOperationSinceLastLoggingReset = averageHoursOfOperationSinceLastLoggingReset;
    }

    @Override
    public String toString() {
        // Date and Double print through their own toString, and a null field prints as "null".
        return "WearingTime" + "{" +
                "isAvailable=" + this.isAvailable + "," +
                "lastLoggingResetTime=" + this.lastLoggingResetTime + "," +
                "averageHoursOfOperationSinceLastLoggingReset=" + this.averageHoursOfOperationSinceLastLoggingReset +
        "}";
    }

    /**
     * The time duration in hours that the device should have been worn.
     */
    public Double getAverageHoursOfOperationSinceLastLoggingReset() {
        return averageHoursOfOperationSinceLastLoggingReset;
    }

    /**
     * Indicates if wearing time data is available.
     */
    public boolean getIsAvailable() {
        return isAvailable;
    }

    /**
     * The date and time of the most recent change of the user.
     */
    public Date getLastLoggingResetTime() {
        return lastLoggingResetTime;
    }
}

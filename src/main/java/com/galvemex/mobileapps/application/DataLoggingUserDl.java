/*
 * Holds user-level counters since the last logging reset: the reset time, the seconds of operation
 * and the boot count, with equality and hashing over all three. The Date is kept by reference and
 * returned as is by its getter, so calling setTime on it afterwards changes this object's equality
 * and hash.
 */
package com.galvemex.mobileapps.application;

/**
 * Data-logging user counters since the last logging reset.
 */
public final class DataLoggingUserDl {

    /*package*/ final java.util.Date lastLoggingResetTime;

    /*package*/ final int secondsOfOperationSinceLastLoggingReset;

    /*package*/ final int bootCountSinceLastLoggingReset;

    public DataLoggingUserDl(
            java.util.Date lastLoggingResetTime,
            int secondsOfOperationSinceLastLoggingReset,
            int bootCountSinceLastLoggingReset) {
        // Stored without a copy or a check, so a null reset time is kept.
        this.lastLoggingResetTime = lastLoggingResetTime;
        this.secondsOfOperationSinceLastLoggingReset = secondsOfOperationSinceLastLoggingReset;
        this.bootCountSinceLastLoggingReset = bootCountSinceLastLoggingReset;
    }

    public java.util.Date getLastLoggingResetTime() {
        return lastLoggingResetTime;
    }

    public int getSecondsOfOperationSinceLastLoggingReset() {
        return secondsOfOperationSinceLastLoggingReset;
    }

    public int getBootCountSinceLastLoggingReset() {
        return bootCountSinceLastLoggingReset;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DataLoggingUserDl)) {
            return false;
        }
        DataLoggingUserDl other = (DataLoggingUserDl) obj;
        // Date.equals compares millisecond times, so two distinct Date objects holding the same
        // instant match, and two null dates match too.
        return java.util.Objects.equals(this.lastLoggingResetTime, other.lastLoggingResetTime)
                && this.secondsOfOperationSinceLastLoggingReset == other.secondsOfOperationSinceLastLoggingReset
                && this.bootCountSinceLastLoggingReset == other.bootCountSinceLastLoggingReset;
    }

    @Override
    public int hashCode() {
        int _hash = 17;
        _hash = 31 * _hash + (lastLoggingResetTime == null ? 0 : lastLoggingResetTime.hashCode());
        // The ints are added directly after multiplying by 31; with a null date and zero seconds
        // and boots the hash is 506447, and three boots make it 506450.
        _hash = 31 * _hash + secondsOfOperationSinceLastLoggingReset;
        _hash = 31 * _hash + bootCountSinceLastLoggingReset;
        return _hash;
    }

    @Override
    public String toString() {
        return "DataLoggingUserDl{" +
                "lastLoggingResetTime=" + lastLoggingResetTime +
                ",secondsOfOperationSinceLastLoggingReset=" + secondsOfOperationSinceLastLoggingReset +
                ",bootCountSinceLastLoggingReset=" + bootCountSinceLastLoggingReset +
                "}";
    }
}

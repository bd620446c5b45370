package com.galvemex.monitoring;

/**
 * Represents an activity log.
 */
public final class MOActivityLog {
    /**
     * JSON encoded activity log data.
     */
    final String activityLogJson;

    /**
     * Sequence number of the charging period that was read last.
     */
    final int newLastReadChargingPeriodSeqNo;

    /**
     * Interval logging sequence number which was read last.
     */
    final int newLastReadIntervalLoggingSeqNo;

    /**
     * Indicates if the read operation completed all records.
     */
    final boolean isCompleted;

    /**
     * TRUE if reading the activity log failed.
     */
    final boolean hasError;

    /**
     * Constructor.
     */
    public MOActivityLog(String activityLogJson,
            int newLastReadChargingPeriodSeqNo,
            int newLastReadIntervalLoggingSeqNo,
            boolean isCompleted,
            boolean hasError) {
        // No field is checked; a null JSON string or inconsistent flags are accepted as given.
        this.activityLogJson = activityLogJson;
        this.newLastReadChargingPeriodSeqNo = newLastReadChargingPeriodSeqNo;
        // The two sequence numbers are meant to be passed back as the last-read values of the next
        // MOActivityLogReadParameter to continue reading.
        this.newLastReadIntervalLoggingSeqNo = newLastReadIntervalLoggingSeqNo;
        // isCompleted and hasError are independent; a read may report both an error and partial
        // data.
        this.isCompleted = isCompleted;
        this.hasError = hasError;
    }

    @Override
    public String toString() {
        // The whole JSON body is embedded, so the string can be very long.
        return "MOActivityLog{"
        + "activityLogJson=" + activityLogJson 
        + ",newLastReadChargingPeriodSeqNo=" + newLastReadChargingPeriodSeqNo 
        + ",newLastReadIntervalLoggingSeqNo=" + newLastReadIntervalLoggingSeqNo 
        + ",isCompleted=" + isCompleted 
        + ",hasError=" + hasError 
        + "}";
    }

    public String getActivityLogJson() {
        return activityLogJson;
    }

    public boolean getHasError() {
        return hasError;
    }

    public boolean getIsCompleted() {
        return isCompleted;
    }

    public int getNewLastReadChargingPeriodSeqNo() {
        return newLastReadChargingPeriodSeqNo;
    }

    public int getNewLastReadIntervalLoggingSeqNo() {
        return newLastReadIntervalLoggingSeqNo;
    }

}

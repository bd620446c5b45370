package com.galvemex.monitoring;

/**
 * Used to read an activity log from a connected wearable instance.
 */
public final class MOActivityLogReadParameter {
    /**
     * The charging period sequence number to start at.
     */
    final Integer lastReadChargingPeriodSeqNo;

    /**
     * last read interval logging sequence number.
     */
    final Integer lastReadIntervalLoggingSeqNo;

    /**
     * Limits the size of the returned activity log.
     */
    final Integer maxSize;

    /**
     * Constructor.
     */
    public MOActivityLogReadParameter(Integer lastReadChargingPeriodSeqNo,
            Integer lastReadIntervalLoggingSeqNo,
            Integer maxSize) {
        // Integer, not int, so that null can mean "not given" for each parameter.
        this.lastReadChargingPeriodSeqNo = lastReadChargingPeriodSeqNo;
        this.lastReadIntervalLoggingSeqNo = lastReadIntervalLoggingSeqNo;
        // A null maxSize leaves the log size unlimited by this parameter.
        this.maxSize = maxSize;
    }

    @Override
    public String toString() {
        return "MOActivityLogReadParameter{"
        + "lastReadChargingPeriodSeqNo=" + lastReadChargingPeriodSeqNo 
        + ",lastReadIntervalLoggingSeqNo=" + lastReadIntervalLoggingSeqNo 
        + ",maxSize=" + maxSize 
        + "}";
    }

    /**
     * Optional parameter.
     */
    public Integer getLastReadChargingPeriodSeqNo() {
        // Returns null when not set; unboxing it to int throws a NullPointerException.
        return lastReadChargingPeriodSeqNo;
    }

    /**
     * Optional parameter.
     */
    public Integer getLastReadIntervalLoggingSeqNo() {
        return lastReadIntervalLoggingSeqNo;
    }

    /**
     * Maximum size of the returned activity log, may be null.
     */
    public Integer getMaxSize() {
        return maxSize;
    }

}

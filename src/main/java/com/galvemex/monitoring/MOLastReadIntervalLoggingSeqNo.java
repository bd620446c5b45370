package com.galvemex.monitoring;

/**
 * Response message from lastReadIntervalLogging read/write.
 */
public final class MOLastReadIntervalLoggingSeqNo
{
    // Last read interval logging sequence number on device.
    final Integer lastReadIntervalLoggingSeqNo;

    // Denotes whether an error occured.
    final boolean hasError;

    /**
     * Initialization for MOLastReadIntervalLoggingSeqNo.
     *
     * @param lastReadIntervalLoggingSeqNo - Last read interval logging sequence number on device.
     * @param hasError - Denotes whether an error occured.
     */
    public MOLastReadIntervalLoggingSeqNo(Integer lastReadIntervalLoggingSeqNo, boolean hasError)
    {
        // Boxed, so the sequence number may be null, for instance alongside an error.
        this.lastReadIntervalLoggingSeqNo = lastReadIntervalLoggingSeqNo;
        this.hasError = hasError;
    }

    /**
     * toString for MOLastReadIntervalLoggingSeqNo.
     */
    @Override
    public String toString()
    {
        return "MOLastReadIntervalLoggingSeqNo{lastReadIntervalLoggingSeqNo=" + this.lastReadIntervalLoggingSeqNo + ",hasError=" + this.hasError + "}";
    }

    /**
     * Returns the current value of hasError.
     *
     * @return Denotes whether an error occured.
     */
    public boolean getHasError()
    {
        return this.hasError;
    }

    /**
     * Returns the current value of lastReadIntervalLoggingSeqNo.
     *
     * @return Last read interval logging sequence number on device.
     */
    public Integer getLastReadIntervalLoggingSeqNo()
    {
        // Unboxing without a null check throws when no sequence number was reported.
        return this.lastReadIntervalLoggingSeqNo;
    }
}

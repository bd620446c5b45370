package com.galvemex.monitoring;

/**
 * Response message from lastReadChargingPeriodSeqNo read/write.
 */
public final class MOLastReadChargingPeriodSeqNo
{
    // Last read charging period sequence number on device.
    final Integer lastReadChargingPeriodSeqNo;

    // Denotes whether an error occured.
    final boolean hasError;

    /**
     * Initialization for MOLastReadChargingPeriodSeqNo.
     *
     * @param lastReadChargingPeriodSeqNo - Last read charging period sequence number on device.
     * @param hasError - Denotes whether an error occured.
     */
    public MOLastReadChargingPeriodSeqNo(Integer lastReadChargingPeriodSeqNo, boolean hasError)
    {
        // Boxed, so the sequence number may be null, for instance alongside an error.
        this.lastReadChargingPeriodSeqNo = lastReadChargingPeriodSeqNo;
        this.hasError = hasError;
    }

    /**
     * toString for MOLastReadChargingPeriodSeqNo.
     */
    @Override
    public String toString()
    {
        return "MOLastReadChargingPeriodSeqNo{lastReadChargingPeriodSeqNo=" + this.lastReadChargingPeriodSeqNo + ",hasError=" + this.hasError + "}";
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
     * Returns the current value of lastReadChargingPeriodSeqNo.
     *
     * @return Last read charging period sequence number on device.
     */
    public Integer getLastReadChargingPeriodSeqNo()
    {
        // Unboxing without a null check throws when no sequence number was reported.
        return this.lastReadChargingPeriodSeqNo;
    }
}

package com.galvemex.monitoring;

/**
 * Most recently read sequence numbers for charging period and interval logging of a device.
 * <p>
 */
public final class MODeviceLastReadSeqNo {

    final String serialNumber;
    /**
     * Both sequence numbers are plain ints, so they can never be null. No range is enforced, and
     * negative values are stored unchanged.
     */
    final int lastReadChargingPeriodSeqNo;
    final int lastReadIntervalLoggingSeqNo;

    /**
     * Create a MODeviceLastReadSeqNo.
     *
     * @param serialNumber serial number of the corresponding device.
     * @param lastReadChargingPeriodSeqNo last read charging period sequence number.
     * @param lastReadIntervalLoggingSeqNo last read interval logging sequence number.
     */
    public MODeviceLastReadSeqNo(String serialNumber, int lastReadChargingPeriodSeqNo, int lastReadIntervalLoggingSeqNo) {
        // The constructor takes the charging period number before the interval logging number, and
        // both are ints. Swapping the two arguments therefore compiles without error.
        this.serialNumber = serialNumber;
        this.lastReadChargingPeriodSeqNo = lastReadChargingPeriodSeqNo;
        this.lastReadIntervalLoggingSeqNo = lastReadIntervalLoggingSeqNo;
    }

    @Override
    public String toString() {
        // Both numbers are always printed, because an int has no null state.
        return "MODeviceLastReadSeqNo{" +
                "serialNumber=" + serialNumber + "," +
                "lastReadChargingPeriodSeqNo=" + lastReadChargingPeriodSeqNo + "," +
                "lastReadIntervalLoggingSeqNo=" + lastReadIntervalLoggingSeqNo +
                "}";
    }

    /**
     * Last read charging period sequence number.
     */
    public int getLastReadChargingPeriodSeqNo() {
        return lastReadChargingPeriodSeqNo;
    }

    /**
     * Last read interval logging sequence number.
     */
    public int getLastReadIntervalLoggingSeqNo() {
        return lastReadIntervalLoggingSeqNo;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

package com.galvemex.monitoring;

/**
 * Most recently read sequence number for interval logging of a device.
 * <p>
 */
public final class MODeviceLastReadIntervalLoggingSeqNo {

    /**
     * Both fields are final and unchecked. This class carries only the interval logging sequence
     * number, while MODeviceLastReadSeqNo carries both numbers as ints.
     */
    final String serialNumber;
    final MOLastReadIntervalLoggingSeqNo lastReadIntervalLoggingSeqNo;

    /**
     * Create a MODeviceLastReadIntervalLoggingSeqNo.
     *
     * @param serialNumber serial number of the corresponding device.
     * @param lastReadIntervalLoggingSeqNo read interval logging sequence number.
     */
    public MODeviceLastReadIntervalLoggingSeqNo(String serialNumber, MOLastReadIntervalLoggingSeqNo lastReadIntervalLoggingSeqNo) {
        this.serialNumber = serialNumber;
        this.lastReadIntervalLoggingSeqNo = lastReadIntervalLoggingSeqNo;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceLastReadIntervalLoggingSeqNo{" +
                "serialNumber=" + serialNumber + "," +
                "lastReadIntervalLoggingSeqNo=" + lastReadIntervalLoggingSeqNo +
                "}";
    }

    /**
     * Read interval logging sequence number.
     */
    public MOLastReadIntervalLoggingSeqNo getLastReadIntervalLoggingSeqNo() {
        return lastReadIntervalLoggingSeqNo;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

package com.galvemex.monitoring;

/**
 * Most recently read sequence number for charging period of a device.
 * <p>
 */
public final class MODeviceLastReadChargingPeriodSeqNo {

    /**
     * Both fields are final and unchecked. This class carries only the charging period sequence
     * number, while MODeviceLastReadSeqNo carries both numbers as ints.
     */
    final String serialNumber;
    final MOLastReadChargingPeriodSeqNo lastReadChargingPeriodSeqNo;

    /**
     * Create a MODeviceLastReadChargingPeriodSeqNo.
     *
     * @param serialNumber serial number of the corresponding device.
     * @param lastReadChargingPeriodSeqNo read charging period sequence number.
     */
    public MODeviceLastReadChargingPeriodSeqNo(String serialNumber, MOLastReadChargingPeriodSeqNo lastReadChargingPeriodSeqNo) {
        this.serialNumber = serialNumber;
        this.lastReadChargingPeriodSeqNo = lastReadChargingPeriodSeqNo;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceLastReadChargingPeriodSeqNo{" +
                "serialNumber=" + serialNumber + "," +
                "lastReadChargingPeriodSeqNo=" + lastReadChargingPeriodSeqNo +
                "}";
    }

    /**
     * Read charging period sequence number.
     */
    public MOLastReadChargingPeriodSeqNo getLastReadChargingPeriodSeqNo() {
        return lastReadChargingPeriodSeqNo;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

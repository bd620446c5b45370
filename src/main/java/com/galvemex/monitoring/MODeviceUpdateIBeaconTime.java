package com.galvemex.monitoring;

import java.util.Date;

/**
 * UpdateIBeaconTime information of device.
 * <p>
 */
public final class MODeviceUpdateIBeaconTime {

    /**
     * The Date is stored by reference and is not checked for null.
     */
    final String serialNumber;
    final boolean hasError;
    final Date updateIBeaconTime;

    /**
     * Create a MODeviceUpdateIBeaconTime.
     *
     * @param serialNumber Serial number of the device.
     * @param hasError Indicates that the operation was not successful.
     * @param updateIBeaconTime Provides UTC time when Ibeacon parameters were last updated.
     */
    public MODeviceUpdateIBeaconTime(String serialNumber, boolean hasError, Date updateIBeaconTime) {
        this.serialNumber = serialNumber;
        this.hasError = hasError;
        this.updateIBeaconTime = updateIBeaconTime;
    }

    @Override
    public String toString() {
        // Date.toString formats the time in the JVM default zone, even though the value is
        // described as UTC.
        return "MODeviceUpdateIBeaconTime{" +
                "serialNumber=" + serialNumber + "," +
                "hasError=" + hasError + "," +
                "updateIBeaconTime=" + updateIBeaconTime +
                "}";
    }

    /**
     * Indicates that the operation was not successful.
     */
    public boolean getHasError() {
        return hasError;
    }

    /**
     * Serial number of the device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Provides UTC time when Ibeacon parameters were last updated.
     */
    public Date getUpdateIBeaconTime() {
        // Check getHasError first. This returns the same Date instance, so a caller that modifies
        // it changes this object's state.
        return updateIBeaconTime;
    }
}

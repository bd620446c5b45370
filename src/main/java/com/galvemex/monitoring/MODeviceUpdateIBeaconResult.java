package com.galvemex.monitoring;

import java.util.Date;

/**
 * Holds IBeacon information of device.
 * <p>
 */
public final class MODeviceUpdateIBeaconResult {

    /**
     * hasError reports a failed read, while isUpdated reports whether the update took effect. They
     * are independent flags, so each combination must be handled separately.
     */
    final String serialNumber;
    final boolean hasError;
    final boolean isUpdated;
    /**
     * When isUpdated is false, this content holds invalid values rather than null, so a null check
     * alone cannot detect failure.
     */
    final MOIBeaconContent iBeaconContent;
    /**
     * The Date is stored by reference, so changes the caller makes to it later show through this
     * object.
     */
    final Date updateIBeaconTime;

    /**
     * Create a MODeviceUpdateIBeaconResult.
     *
     * @param serialNumber Serial number of the corresponding device.
     * @param hasError true if error occurred reading IBeacon information, false otherwise.
     * @param isUpdated true if IBeacon was updated successfully, false otherwise.
     * @param iBeaconContent iBeacon content, all parameters set to invalid values if update was unsuccessful.
     * @param updateIBeaconTime indicates UTC time when IBeacon parameters were last updated successfully.
     * If IBeacon parameters were never updated, indicates UTC time when were set to invalid values.
     */
    public MODeviceUpdateIBeaconResult(String serialNumber, boolean hasError, boolean isUpdated, MOIBeaconContent iBeaconContent, Date updateIBeaconTime) {
        this.serialNumber = serialNumber;
        this.hasError = hasError;
        this.isUpdated = isUpdated;
        this.iBeaconContent = iBeaconContent;
        this.updateIBeaconTime = updateIBeaconTime;
    }

    @Override
    public String toString() {
        // Date.toString formats the time in the JVM default zone, even though the value describes
        // a UTC time.
        return "MODeviceUpdateIBeaconResult{" +
                "serialNumber=" + serialNumber + "," +
                "hasError=" + hasError + "," +
                "isUpdated=" + isUpdated + "," +
                "iBeaconContent=" + iBeaconContent + "," +
                "updateIBeaconTime=" + updateIBeaconTime +
                "}";
    }

    /**
     * True if error occurred reading IBeacon information, false otherwise.
     */
    public boolean getHasError() {
        return hasError;
    }

    /**
     * iBeacon content, all parameters set to invalid values if update was unsuccessful.
     */
    public MOIBeaconContent getIBeaconContent() {
        // Check getIsUpdated before trusting these values.
        return iBeaconContent;
    }

    /**
     * True if IBeacon was updated successfully, false otherwise.
     */
    public boolean getIsUpdated() {
        return isUpdated;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Indicates UTC time when IBeacon parameters were last updated successfully.
     * If IBeacon parameters were never updated, indicates UTC time when were set to invalid values.
     */
    public Date getUpdateIBeaconTime() {
        // This returns the same Date instance, so a caller that modifies it changes this object's
        // state.
        return updateIBeaconTime;
    }
}

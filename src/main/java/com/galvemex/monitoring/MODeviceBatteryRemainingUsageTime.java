package com.galvemex.monitoring;

/**
 * Remaining battery usage time of a device.
 * <p>
 */
public final class MODeviceBatteryRemainingUsageTime {

    /**
     * Fields are final and set only in the constructor, so an instance never changes after
     * creation.
     */
    final String serialNumber;
    final MOBatteryRemainingUsageTime batteryRemainingUsageTime;
    /**
     * The flag and the usage time are stored as given, and nothing here enforces that the time is
     * null when hasError is true.
     */
    final boolean hasError;

    /**
     * Create a MODeviceBatteryRemainingUsageTime.
     *
     * @param serialNumber device serial number.
     * @param batteryRemainingUsageTime current remaining usage time, provided only if read was successful.
     * @param hasError true if error occurred reading current remaining usage time, false otherwise.
     */
    public MODeviceBatteryRemainingUsageTime(String serialNumber, MOBatteryRemainingUsageTime batteryRemainingUsageTime, boolean hasError) {
        this.serialNumber = serialNumber;
        this.batteryRemainingUsageTime = batteryRemainingUsageTime;
        this.hasError = hasError;
    }

    @Override
    public String toString() {
        // Used for logging only. Null fields print as "null".
        return "MODeviceBatteryRemainingUsageTime{" +
                "serialNumber=" + serialNumber + "," +
                "batteryRemainingUsageTime=" + batteryRemainingUsageTime + "," +
                "hasError=" + hasError +
                "}";
    }

    /**
     * Current remaining usage time, provided only if read was successful.
     */
    public MOBatteryRemainingUsageTime getBatteryRemainingUsageTime() {
        // Check getHasError first, because this value is only meaningful when the read succeeded.
        return batteryRemainingUsageTime;
    }

    /**
     * True if error occurred reading current remaining usage time, false otherwise.
     */
    public boolean getHasError() {
        return hasError;
    }

    /**
     * Device serial number.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

package com.galvemex.monitoring;

/**
 * Activity log entries fetched from a device.
 * Enriched by device own serial number.
 */

public final class MODeviceActivityLog {
    
    /** Serial number of the device which is the origin of this request. */
    final String serialNumber;
    /**
     * Log entries as read from the device named by serialNumber.
     */
    final MOActivityLog activityLog;

    /**
     * Immutable pair linking a fetched activity log to the serial number of its device.
     */
    public MODeviceActivityLog(
            String serialNumber,
            MOActivityLog activityLog) {
        this.serialNumber = serialNumber;
        this.activityLog = activityLog;
    }

    @Override
    public String toString() {
        return "MODeviceActivityLog{" +
                "serialNumber=" + serialNumber + "," +
                "activityLog=" + activityLog +
                "}";
    }

    public MOActivityLog getActivityLog() {
        return activityLog;
    }


    public String getSerialNumber() {
        return serialNumber;
    }


}

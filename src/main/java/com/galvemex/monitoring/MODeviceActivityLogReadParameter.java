package com.galvemex.monitoring;

/**
 * Parameter used to read activity log.
 * Enriched by device own serial number.
 */

public final class MODeviceActivityLogReadParameter {
    
    /** Serial number of the device which is the origin of this request. */
    final String serialNumber;
    /**
     * The read settings to apply to the device named by serialNumber.
     */
    final MOActivityLogReadParameter activityLogReadParameter;

    /**
     * One entry per device in the lists passed to MOBridge's readActivityLog and related read
     * calls.
     */
    public MODeviceActivityLogReadParameter(
            String serialNumber,
            MOActivityLogReadParameter activityLogReadParameter) {
        this.serialNumber = serialNumber;
        this.activityLogReadParameter = activityLogReadParameter;
    }

    @Override
    public String toString() {
        return "MODeviceActivityLogReadParameter{" +
                "serialNumber=" + serialNumber + "," +
                "activityLogReadParameter=" + activityLogReadParameter +
                "}";
    }

    public MOActivityLogReadParameter getActivityLogReadParameter() {
        return activityLogReadParameter;
    }


    public String getSerialNumber() {
        return serialNumber;
    }


}

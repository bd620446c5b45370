package com.galvemex.monitoring;

/**
 * Wearing time information of a device.
 * <p>
 */
public final class MODeviceWearingtime {

    /**
     * Both fields are final and unchecked, so null is stored and returned unchanged.
     */
    final String serialNumber;
    final MOWearingtime wearingtime;

    /**
     * Create a MODeviceWearingtime.
     *
     * @param serialNumber the serial number of the device.
     * @param wearingtime the wearing time of the device.
     */
    public MODeviceWearingtime(String serialNumber, MOWearingtime wearingtime) {
        this.serialNumber = serialNumber;
        this.wearingtime = wearingtime;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceWearingtime{" +
                "serialNumber=" + serialNumber + "," +
                "wearingtime=" + wearingtime +
                "}";
    }

    /**
     * Serial number of the device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * The wearing time of the device.
     */
    public MOWearingtime getWearingtime() {
        return wearingtime;
    }
}

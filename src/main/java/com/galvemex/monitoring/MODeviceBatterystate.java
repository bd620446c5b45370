package com.galvemex.monitoring;

/**
 * Battery state of the device.
 * <p>
 */
public final class MODeviceBatterystate {

    /**
     * Both fields are final and unchecked, so null is stored and returned unchanged.
     */
    final String serialNumber;
    final MOBatterystate batterystate;

    /**
     * Create a MODeviceBatterystate.
     *
     * @param serialNumber device serial number.
     * @param batterystate battery state.
     */
    public MODeviceBatterystate(String serialNumber, MOBatterystate batterystate) {
        this.serialNumber = serialNumber;
        this.batterystate = batterystate;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceBatterystate{" +
                "serialNumber=" + serialNumber + "," +
                "batterystate=" + batterystate +
                "}";
    }

    /**
     * Battery state.
     */
    public MOBatterystate getBatterystate() {
        return batterystate;
    }

    /**
     * Device serial number.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

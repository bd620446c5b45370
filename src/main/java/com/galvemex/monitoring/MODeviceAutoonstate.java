package com.galvemex.monitoring;

/**
 * Holds autoonstate information of a device.
 * <p>
 */
public final class MODeviceAutoonstate {

    /**
     * The serial number ties this value to one device when several are handled together. Neither
     * field is checked for null, so either may be null.
     */
    final String serialNumber;
    final MOAutoonstate autoonstate;

    /**
     * Create a MODeviceAutoonstate.
     *
     * @param serialNumber serial number of the corresponding device.
     * @param autoonstate autoonstate value.
     */
    public MODeviceAutoonstate(String serialNumber, MOAutoonstate autoonstate) {
        this.serialNumber = serialNumber;
        this.autoonstate = autoonstate;
    }

    @Override
    public String toString() {
        // Fields are concatenated directly, so a null field prints as "null" and no exception is
        // thrown.
        return "MODeviceAutoonstate{" +
                "serialNumber=" + serialNumber + "," +
                "autoonstate=" + autoonstate +
                "}";
    }

    /**
     * Requested autoonstate.
     */
    public MOAutoonstate getAutoonstate() {
        return autoonstate;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

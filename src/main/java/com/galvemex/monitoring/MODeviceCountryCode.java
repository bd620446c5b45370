package com.galvemex.monitoring;

/**
 * Country code of a device.
 * <p>
 */
public final class MODeviceCountryCode {

    /**
     * Both fields are final and unchecked, so null is stored and returned unchanged.
     */
    final String serialNumber;
    final MOCountryCode countryCode;

    /**
     * Create a MODeviceCountryCode.
     *
     * @param serialNumber device serial number.
     * @param countryCode country code.
     */
    public MODeviceCountryCode(String serialNumber, MOCountryCode countryCode) {
        this.serialNumber = serialNumber;
        this.countryCode = countryCode;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceCountryCode{" +
                "serialNumber=" + serialNumber + "," +
                "countryCode=" + countryCode +
                "}";
    }

    /**
     * Country code.
     */
    public MOCountryCode getCountryCode() {
        return countryCode;
    }

    /**
     * Device serial number.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

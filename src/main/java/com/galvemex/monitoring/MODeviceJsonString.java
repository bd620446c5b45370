package com.galvemex.monitoring;

/**
 * Holds json string information of an advertise data received from hearing device.
 * <p>
 */
public final class MODeviceJsonString {

    /**
     * The JSON string is kept inside its own wrapper type and is not parsed or checked here.
     */
    final String serialNumber;
    final MOJsonString jsonString;

    /**
     * Create a MODeviceJsonString.
     *
     * @param serialNumber Serial number of the device.
     * @param jsonString jsonString.
     */
    public MODeviceJsonString(String serialNumber, MOJsonString jsonString) {
        this.serialNumber = serialNumber;
        this.jsonString = jsonString;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceJsonString{" +
                "serialNumber=" + serialNumber + "," +
                "jsonString=" + jsonString +
                "}";
    }

    /**
     * jsonString.
     */
    public MOJsonString getJsonString() {
        return jsonString;
    }

    /**
     * Serial number of the device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

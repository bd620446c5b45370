package com.galvemex.monitoring;

/**
 * Tap sensitivity of a device.
 * <p>
 */
public final class MODeviceTapSensitivityRequest {

    /**
     * This is the request side, so unlike MODeviceTapSensitivityResponse it has no hasError flag.
     */
    final String serialNumber;
    final MOTapSensitivity sensitivity;

    /**
     * Create a MODeviceTapSensitivityRequest.
     *
     * @param serialNumber serial number of the corresponding device.
     * @param sensitivity tap sensitivity.
     */
    public MODeviceTapSensitivityRequest(String serialNumber, MOTapSensitivity sensitivity) {
        this.serialNumber = serialNumber;
        this.sensitivity = sensitivity;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceTapSensitivityRequest{" +
                "serialNumber=" + serialNumber + "," +
                "sensitivity=" + sensitivity +
                "}";
    }

    /**
     * Requested tap sensitivity.
     */
    public MOTapSensitivity getSensitivity() {
        return sensitivity;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

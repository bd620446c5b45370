package com.galvemex.monitoring;

/**
 * Tap sensitivity of a device.
 * <p>
 */
public final class MODeviceTapSensitivityResponse {

    /**
     * The sensitivity is stored even when hasError is true. Consumers should check hasError first.
     */
    final String serialNumber;
    final MOTapSensitivity sensitivity;
    final boolean hasError;

    /**
     * Create a MODeviceTapSensitivityResponse.
     *
     * @param serialNumber device serial number.
     * @param sensitivity tap sensitivity.
     * @param hasError true if error occurred reading current tap sensitivity, false otherwise.
     */
    public MODeviceTapSensitivityResponse(String serialNumber, MOTapSensitivity sensitivity, boolean hasError) {
        this.serialNumber = serialNumber;
        this.sensitivity = sensitivity;
        this.hasError = hasError;
    }

    @Override
    public String toString() {
        // The sensitivity is printed whatever the error state.
        return "MODeviceTapSensitivityResponse{" +
                "serialNumber=" + serialNumber + "," +
                "sensitivity=" + sensitivity + "," +
                "hasError=" + hasError +
                "}";
    }

    /**
     * True if error occurred reading current tap sensitivity, false otherwise.
     */
    public boolean getHasError() {
        return hasError;
    }

    /**
     * Tap sensitivity.
     */
    public MOTapSensitivity getSensitivity() {
        // Only meaningful when getHasError is false.
        return sensitivity;
    }

    /**
     * Device serial number.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

package com.galvemex.monitoring;

/**
 * Indicates the success of an operation for a single device.
 * <p>
 */
public final class MODeviceResult {

    final String serialNumber;
    /**
     * errorMessage is only meaningful when error is true. Nothing here stops a message from being
     * set when error is false, or a null message when error is true.
     */
    final boolean error;
    final String errorMessage;

    /**
     * Create a MODeviceResult.
     *
     * @param serialNumber serial number of the corresponding device to which this information corresponds to.
     * @param error true if a problem occured during the operation, false otherwise.
     * @param errorMessage error message, if an error has occured.
     */
    public MODeviceResult(String serialNumber, boolean error, String errorMessage) {
        this.serialNumber = serialNumber;
        this.error = error;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceResult{" +
                "serialNumber=" + serialNumber + "," +
                "error=" + error + "," +
                "errorMessage=" + errorMessage +
                "}";
    }

    /**
     * True if a problem occured during the operation, false otherwise.
     */
    public boolean getError() {
        return error;
    }

    /**
     * Error message, if an error has occured.
     */
    public String getErrorMessage() {
        // May be null. Check getError first.
        return errorMessage;
    }

    /**
     * Serial number of the corresponding device to which this information corresponds to.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

package com.galvemex.monitoring;

/**
 * Holds IBeacon information of device.
 * <p>
 */
public final class MODeviceIBeaconContent {

    /**
     * There is no link between hasError and iBeaconContent in this class, so a consumer must check
     * hasError before trusting the content.
     */
    final String serialNumber;
    final boolean hasError;
    /**
     * Only meaningful when hasError is false.
     */
    final MOIBeaconContent iBeaconContent;

    /**
     * Create a MODeviceIBeaconContent.
     *
     * @param serialNumber Serial number of the corresponding device.
     * @param hasError true if error occurred reading IBeacon information, false otherwise.
     * @param iBeaconContent iBeacon content, provided only if read was successful.
     */
    public MODeviceIBeaconContent(String serialNumber, boolean hasError, MOIBeaconContent iBeaconContent) {
        this.serialNumber = serialNumber;
        this.hasError = hasError;
        this.iBeaconContent = iBeaconContent;
    }

    @Override
    public String toString() {
        // The field order here differs from the constructor argument order, with hasError placed
        // before the content.
        return "MODeviceIBeaconContent{" +
                "serialNumber=" + serialNumber + "," +
                "hasError=" + hasError + "," +
                "iBeaconContent=" + iBeaconContent +
                "}";
    }

    /**
     * True if error occurred reading IBeacon information, false otherwise.
     */
    public boolean getHasError() {
        return hasError;
    }

    /**
     * iBeacon content, provided only if read was successful.
     */
    public MOIBeaconContent getIBeaconContent() {
        // Check getHasError first, because the content is only valid after a successful read.
        return iBeaconContent;
    }

    /**
     * Serial number of the corresponding device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

package com.galvemex.monitoring;

/**
 * RogerLicenseInfo information of device.
 * <p>
 */
public final class MODeviceRogerLicenseInfo {

    /**
     * rogerLicenseInfo and hasError are not tied together here, so a caller must check hasError
     * before using the license info.
     */
    final String serialNumber;
    final MORogerLicenseInfo rogerLicenseInfo;
    final boolean hasError;

    /**
     * Create a MODeviceRogerLicenseInfo.
     *
     * @param serialNumber Serial number of the device.
     * @param rogerLicenseInfo Provides the Roger license information.
     * @param hasError Indicates that the operation was not successful.
     */
    public MODeviceRogerLicenseInfo(String serialNumber, MORogerLicenseInfo rogerLicenseInfo, boolean hasError) {
        this.serialNumber = serialNumber;
        this.rogerLicenseInfo = rogerLicenseInfo;
        this.hasError = hasError;
    }

    @Override
    public String toString() {
        // The license info is printed even when hasError is true.
        return "MODeviceRogerLicenseInfo{" +
                "serialNumber=" + serialNumber + "," +
                "rogerLicenseInfo=" + rogerLicenseInfo + "," +
                "hasError=" + hasError +
                "}";
    }

    /**
     * Indicates that the operation was not successful.
     */
    public boolean getHasError() {
        return hasError;
    }

    /**
     * Provides the Roger license information.
     */
    public MORogerLicenseInfo getRogerLicenseInfo() {
        // Only meaningful when getHasError is false.
        return rogerLicenseInfo;
    }

    /**
     * Serial number of the device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

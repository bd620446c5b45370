package com.galvemex.monitoring;

/**
 * General information about the CI device containing data from multiple Cochlear Implant domains.
 * <p>
 */
public final class MODeviceImplantConfiguration {

    /**
     * Both fields are final and unchecked, so null is stored and returned unchanged.
     */
    final String serialNumber;
    final MOImplantConfiguration implantConfiguration;

    /**
     * Create a MODeviceImplantConfiguration.
     *
     * @param serialNumber Serial number of the device.
     * @param implantConfiguration the version of CI-related configuration data.
     */
    public MODeviceImplantConfiguration(String serialNumber, MOImplantConfiguration implantConfiguration) {
        this.serialNumber = serialNumber;
        this.implantConfiguration = implantConfiguration;
    }

    @Override
    public String toString() {
        // Null fields print as "null" rather than throwing an exception.
        return "MODeviceImplantConfiguration{" +
                "serialNumber=" + serialNumber + "," +
                "implantConfiguration=" + implantConfiguration +
                "}";
    }

    /**
     * Version of CI-related configuration data.
     */
    public MOImplantConfiguration getImplantConfiguration() {
        return implantConfiguration;
    }

    /**
     * Serial number of the device.
     */
    public String getSerialNumber() {
        return serialNumber;
    }
}

package com.galvemex.monitoring;

/**
 * Attached power source.
 * Enriched by device own serial number.
 */

public final class MODeviceAttachedPowerSource {
    
    /** Serial number of the device which is the origin of this request. */
    final String serialNumber;
    /**
     * Power source reported by the device named by serialNumber.
     */
    final MOAttachedPowerSource attachedPowerSource;

    /**
     * Result of MOBridge.readAttachedPowerSource for one device, keyed by its serial number.
     */
    public MODeviceAttachedPowerSource(
            String serialNumber,
            MOAttachedPowerSource attachedPowerSource) {
        this.serialNumber = serialNumber;
        this.attachedPowerSource = attachedPowerSource;
    }

    @Override
    public String toString() {
        return "MODeviceAttachedPowerSource{" +
                "serialNumber=" + serialNumber + "," +
                "attachedPowerSource=" + attachedPowerSource +
                "}";
    }

    public MOAttachedPowerSource getAttachedPowerSource() {
        return attachedPowerSource;
    }


    public String getSerialNumber() {
        return serialNumber;
    }


}

package com.galvemex.monitoring;

/**
 * Activity data consent record read from device.
 * Enriched by device own serial number.
 */

public final class MODeviceActivityDataConsentRecord {
    
    /** Serial number of the device which is the origin of this record. */
    final String serialNumber;
    /** Specifies if there occurred an error during the read of the activity data consent record. */
    final boolean hasError;
    /** The consent record with all the relevant attributes. */
    final MOActivityDataConsentRecord activityDataConsentRecord;

    /**
     * Read result tied to its source device; if hasError is true the enclosed record should not be
     * trusted as the device's content.
     */
    public MODeviceActivityDataConsentRecord(
            String serialNumber,
            boolean hasError,
            MOActivityDataConsentRecord activityDataConsentRecord) {
        this.serialNumber = serialNumber;
        this.hasError = hasError;
        // Kept as given, so it may carry no usable content when the read failed.
        this.activityDataConsentRecord = activityDataConsentRecord;
    }

    @Override
    public String toString() {
        return "MODeviceActivityDataConsentRecord{" +
                "serialNumber=" + serialNumber + "," +
                "hasError=" + hasError + "," +
                "activityDataConsentRecord=" + activityDataConsentRecord +
                "}";
    }

    public MOActivityDataConsentRecord getActivityDataConsentRecord() {
        return activityDataConsentRecord;
    }


    public boolean getHasError() {
        return hasError;
    }


    public String getSerialNumber() {
        return serialNumber;
    }


}

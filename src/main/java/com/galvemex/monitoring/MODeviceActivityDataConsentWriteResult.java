package com.galvemex.monitoring;

/**
 * Enriched device activity data consent write result.
 * Enriched by device own serial number.
 */

public final class MODeviceActivityDataConsentWriteResult {
    
    /** Serial number of the device which is the target of this consent write. */
    final String serialNumber;
    /** Defines if the device raised an error during processing the request. */
    final boolean hasError;
    /** Represents if the consent trial is actual or outdated. */
    final boolean wasConsentOutdated;

    /**
     * Outcome of a consent write or withdrawal for one device; hasError and wasConsentOutdated are
     * reported separately.
     */
    public MODeviceActivityDataConsentWriteResult(
            String serialNumber,
            boolean hasError,
            boolean wasConsentOutdated) {
        this.serialNumber = serialNumber;
        this.hasError = hasError;
        // Set when the consent sent to the device was outdated; this is reported apart from
        // hasError.
        this.wasConsentOutdated = wasConsentOutdated;
    }

    @Override
    public String toString() {
        return "MODeviceActivityDataConsentWriteResult{" +
                "serialNumber=" + serialNumber + "," +
                "hasError=" + hasError + "," +
                "wasConsentOutdated=" + wasConsentOutdated +
                "}";
    }

    public boolean getHasError() {
        return hasError;
    }


    public String getSerialNumber() {
        return serialNumber;
    }


    public boolean getWasConsentOutdated() {
        return wasConsentOutdated;
    }


}

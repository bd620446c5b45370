/*
 * Describes a failed pairing as the device serial number plus a PairingErrorReason, and
 * PairingResult holds it. Both fields are final and stored as given, with no null checks, and
 * toString joins them.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public final class PairingError {
    /**
     * Serial number of the device to pair
     */
    final String serialNumber;

    /**
     * Reason for pairing failed
     */
    final PairingErrorReason reason;

    public PairingError(
            String serialNumber,
            PairingErrorReason reason) {
        this.serialNumber = serialNumber;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "PairingError{" +
                "serialNumber=" + serialNumber +
                ",reason=" + reason +
                "}";
    }

    public PairingErrorReason getReason() {
        return reason;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}

/*
 * Carried in PairingResult as its status, beside a PairingErrorCode.
 */
package com.galvemex.mobileapps.hdpairingservices;

/**
 * Status of one device's pairing result.
 */
public enum PairingStatus {
    UNAIDED,
    PAIRING_FAILED,
    PAIRED,
    ;
}

/*
 * Carried in PairingResult as its errorCode, next to a PairingStatus.
 */
package com.galvemex.mobileapps.hdpairingservices;

/**
 * Error code of one device's pairing result.
 */
public enum PairingErrorCode {
    NONE,
    FAILED,
    ;
}

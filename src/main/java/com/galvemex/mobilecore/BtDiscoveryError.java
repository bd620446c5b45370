package com.galvemex.mobilecore;

/**
 * Error type of BtDiscovery operation.
 */
public enum BtDiscoveryError {
    // undefined error type
    UNDEFINED
}

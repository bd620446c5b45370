/*
 * Scan failure reasons passed to BleScanCallback.onBleScanFailed.
 */
package com.galvemex.mobilecore;

public enum BleScanError {
    UNDEFINED,
    ALREADY_STARTED,
    APPLICATION_REGISTRATION_FAILED,
    FEATURE_UNSUPPORTED,
    INTERNAL_ERROR
}

/*
 * Reasons a pairing can fail, carried by PairingError; several mirror discovery failure reasons,
 * with UNKNOWN as the fallback.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public enum PairingErrorReason {
    ABORTED,
    CONNECTION_FAILED,
    OPERATION_TIMEOUT,
    REMOTE_NOT_PAIRABLE,
    REMOTE_PAIRING_LOST,
    DEVICE_STATE_TEST_IN_PROGRESS,
    DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI,
    PAIRING_IN_PROGRESS,
    DISCOVERY_IN_PROGRESS,
    DISCOVERED_DEVICE_INVALID,
    UNKNOWN;
}

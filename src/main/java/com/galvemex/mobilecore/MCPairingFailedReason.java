/*
 * Reasons a pairing attempt reports as failed, ending with an UNKNOWN value.
 */
package com.galvemex.mobilecore;

enum MCPairingFailedReason {
    ABORTED,
    CONNECTION_FAILED,
    OPERATION_TIMEOUT,
    REMOTE_NOT_PAIRABLE,
    REMOTE_PAIRING_LOST,
    DEVICE_STATE_TEST_IN_PROGRESS,
    DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI,
    UNKNOWN;
}

package com.galvemex.mobileapps.deviceabstractionhardware;

/**
 * Reason given to BleDeviceConnectCallback.onDisconnect.
 */
public enum BleDeviceDisconnectionReason {
    /** Undefined reason for disconnect. */
    UNDEFINED,
    /** Remote device has initiated disconnection. */
    REMOTE_USER_TERMINATED_CONNECTION,
}

/*
 * Why a connection ended, as passed to BleDeviceConnectCallback.onDisconnect.
 */
package com.galvemex.mobilecore;

public enum  BleDeviceDisconnectionReason {
    UNDEFINED,
    REMOTE_USER_TERMINATED_CONNECTION
}

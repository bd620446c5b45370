/*
 * Lists the connection states: connecting, connected, plain disconnected and several qualified
 * disconnected variants.
 */
package com.galvemex.mobileapps.application;

/**
 * Connection state of the hearing devices as the connection service reports it to
 * HiConnectionObserver.
 */
public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTED_IDLE,
    DISCONNECTED_CHARGING,
    DISCONNECTED_GAVE_UP,
    DISCONNECTED_INCOMPLETE_FIRMWARE,
    ;
}

package com.galvemex.monitoring;

/**
 * Connection state of a device.
 * <p>
 */
public enum MODeviceState {
    /** Connection of mobile app to device disconnected. */
    DISCONNECTED,
    /** Establishing a connection to the device. */
    CONNECTING,
    /** Connection of mobile app to device established. */
    CONNECTED,
    /** Reading connected device. */
    READING,
    /** Disconnecting from connected device. */
    DISCONNECTING,
}

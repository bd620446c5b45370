package com.galvemex.mobileapps.deviceabstractiondispatcher;

/**
 * Selects whether device access goes to an emulated device or to physical hardware.
 */
public enum DeviceAbstractionType {
    /**
     * Emulated device.
     */
    EMULATION,

    /**
     * Physical device.
     */
    HARDWARE
}

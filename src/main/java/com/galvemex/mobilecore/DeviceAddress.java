package com.galvemex.mobilecore;

/**
 * Interface for a Bluetooth device address. The actual content depends on implementation.
 */
public interface DeviceAddress {

    /**
     * Check if this device address is equal to another device address.
     *
     * @return true if this device address equals to another device address, false otherwise.
     */
    boolean equals(DeviceAddress another);

    /**
     * Get hash code of this device address.
     *
     * @return hash code of this device address.
     */
    int getHash();

    /**
     * Declared again so implementations must return a readable address text.
     */
    @Override
    String toString();
}

package com.galvemex.mobileapps.deviceabstractionhardware;

/**
 * Platform-specific device address, which may be of a different format and length on different platforms.
 */
public abstract class DeviceAddress {
    /** @return String representation of the device address. */
    @Override
    public abstract String toString();

    /** @return true if the current address is equal to the given one, false if not. */
    public abstract boolean equals(DeviceAddress rhs);

    /** @return Hash */
    public abstract int getHash();
}

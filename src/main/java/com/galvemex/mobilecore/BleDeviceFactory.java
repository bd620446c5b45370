package com.galvemex.mobilecore;

/**
 *  A factory to create BleDevice objects.
 *  A new instance of a BleDevice will be created on each call.
 */
public interface BleDeviceFactory {
    /**
     * Only DeviceAddressImpl is accepted; other implementations throw IllegalArgumentException.
     */
    BleDevice createFromDeviceAddress(DeviceAddress address);
    BleDevice createFromDeviceIdentity(DeviceIdentity deviceIdentity);
}

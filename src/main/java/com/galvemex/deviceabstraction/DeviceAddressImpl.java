/*
 * Wraps a Bluetooth address string as a DeviceAddress whose equality and hash both come from that
 * string, so equal addresses always hash alike.
 */
package com.galvemex.deviceabstraction;

import com.galvemex.mobileapps.deviceabstractionhardware.DeviceAddress;

class DeviceAddressImpl extends DeviceAddress {

    private String address;

    DeviceAddressImpl( String address ) {
        this.address = address;
    }

    String getAddress() {
        return address;
    }

    @Override
    public boolean equals(DeviceAddress oDeviceAddress) {
        // Only another DeviceAddressImpl can match, and the comparison is case-sensitive, so
        // "AA:BB" and "aa:bb" differ.
        if (oDeviceAddress instanceof DeviceAddressImpl) {
            DeviceAddressImpl oDeviceAddressImpl = (DeviceAddressImpl)oDeviceAddress;
            return address.equals( oDeviceAddressImpl.address );
        }
        return false;
    }

    @Override
    public int getHash() {
        return address.hashCode();
    }

    @Override
    public String toString() {
        return address;
    }
}

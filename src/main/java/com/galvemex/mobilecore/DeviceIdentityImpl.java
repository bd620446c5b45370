/*
 * Identity backed by an address string: two identities are equal only when both are
 * DeviceIdentityImpl with equal addresses, and getHash and toString both come from that string.
 * getAddress is package-private and is read by DeviceIdentitySerializerImpl.
 */
package com.galvemex.mobilecore;

public class DeviceIdentityImpl implements DeviceIdentity {

    private String address;

    public DeviceIdentityImpl(String address) {
        this.address = address;
    }

    @Override
    public boolean equals(DeviceIdentity another) {
        if (another instanceof DeviceIdentityImpl) {
            String anotherAddress = ((DeviceIdentityImpl)another).address;
            return address.equals(anotherAddress);
        }
        return false;
    }

    @Override
    public int getHash() {
        return address.hashCode();
    }

    String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return address;
    }
}

package com.galvemex.mobilecore;

/**
 * Equality and hash both rest only on the address string; the address must be non-null or equals
 * and getHash throw.
 */
class DeviceAddressImpl implements DeviceAddress {
    private String address;

    DeviceAddressImpl(String address) {
        this.address = address;
    }

    /**
     * Check if this device address is equal to another device address.
     *
     * @return true if this device address equals to another device address, false otherwise.
     */
    @Override
    public boolean equals(DeviceAddress another) {
        // Addresses of other DeviceAddress implementations are never equal, even with the same
        // text.
        if ((another instanceof DeviceAddressImpl) == false) {
            return false;
        }
        String anotherAddress = ((DeviceAddressImpl)another).address;
        return this.address.equals(anotherAddress);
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

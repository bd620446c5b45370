/*
 * Holds a side and a Bluetooth name in final fields that only the constructor sets; either may be
 * null, and equals, hashCode and toString all accept that. equals and hashCode read the same two
 * fields, so equal objects hash alike and the type can key a map.
 */
package com.galvemex.mobileapps.hdpairingservices;

import com.galvemex.mobileapps.audiologicalcore.Side;

/**
 * One hearing device of a discovered fitting.
 */
public final class DeviceInfo {

    /*package*/ final Side side;

    /*package*/ final String bluetoothDeviceName;

    public DeviceInfo(
            Side side,
            String bluetoothDeviceName) {
        this.side = side;
        this.bluetoothDeviceName = bluetoothDeviceName;
    }

    public Side getSide() {
        return side;
    }

    public String getBluetoothDeviceName() {
        return bluetoothDeviceName;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) obj;
        return java.util.Objects.equals(this.side, other.side)
                && java.util.Objects.equals(this.bluetoothDeviceName, other.bluetoothDeviceName);
    }

    @Override
    public int hashCode() {
        // For side null and name "A": 31*17+0 = 527, then 31*527+65 = 16402. The arithmetic wraps
        // on int overflow.
        int _hash = 17;
        _hash = 31 * _hash + (side == null ? 0 : side.hashCode());
        _hash = 31 * _hash + (bluetoothDeviceName == null ? 0 : bluetoothDeviceName.hashCode());
        return _hash;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "side=" + side +
                ",bluetoothDeviceName=" + bluetoothDeviceName +
                "}";
    }
}

/*
 * A Bluetooth device exposing its address, its name and a pair request.
 */
package com.galvemex.mobilecore;

public interface BluetoothDevice {
    DeviceAddress getDeviceAddress();
    String getDeviceName();
    void pair();
}

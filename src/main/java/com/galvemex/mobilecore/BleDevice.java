package com.galvemex.mobilecore;

/**
 * A BleDevice represents one specific device, which supports Bluetooth Low Energy.
 * It provides an API to connect, disconnect, create bond, check bonding status and discover GATT services.
 * If a BleDeviceConnectCallback and/or BleDeviceBondingObserverCallback is registered, the enclosed methods will be called.
 */
public interface BleDevice {
    /**
     * Failures are reported through error rather than thrown; the connect callback receives later
     * disconnects.
     */
    void connect(int timeoutInSec, boolean bondingRequired, BleDeviceConnectCallback connectCallback, ConnectCancelCallback cancelCallback, BluetoothStackAdapterError error);
    void disconnect(BluetoothStackAdapterError error);
    void registerBondingObserver(BleDeviceBondingObserverCallback bondingObserverCallback);
    void unregisterBondingObserver(BleDeviceBondingObserverCallback bondingObserverCallback);
    /**
     * Returns false when the Bluetooth permission is missing, without starting bonding.
     */
    boolean createBond();
    boolean isBonded();
    /**
     * Returns null on failure, with the cause written to error.
     */
    GattService discoverGattService(GattServiceUuid gattServiceUuid, BluetoothStackAdapterError error);
    DeviceIdentity getIdentity();
    String getName();
    /**
     * Returns 0 on failure, with the cause written to error.
     */
    int getMtu(BluetoothStackAdapterError error);

    /**
     * Triggers the read remote RSSI operation.
     *
     * The RSSI value of the connection will be returned synchronously.
     */
    int readRssi(BluetoothStackAdapterError error);

    boolean isConnected();
    DeviceAddress getAddress();
}

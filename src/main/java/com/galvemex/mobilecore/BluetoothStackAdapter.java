/*
 * Platform Bluetooth operations: adapter setup, enabling and disabling, state query, Bt discovery,
 * BLE scanning and capability checks. Operations that can fail take a BluetoothStackAdapterError
 * to report into, except the discovery start and stop calls, which take none.
 */
package com.galvemex.mobilecore;

public interface BluetoothStackAdapter {
    void initialize(BluetoothAdapterCallback adapterCallback, BluetoothStackAdapterError error);

    void enableAdapter(BluetoothStackAdapterError error);

    void disableAdapter(BluetoothStackAdapterError error);

    BluetoothAdapterState getAdapterState();

    void startBtDiscovery(BtDiscoveryCallback btDiscoveryCallback);

    void stopBtDiscovery();

    void startBleScan(
            BleScanCallback bleScanCallback,
            BluetoothStackAdapterError error
    );

    void stopBleScan(BluetoothStackAdapterError error);

    boolean isAdapterStateChangeSupported();

    boolean isPairingSupported();
}

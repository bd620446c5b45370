package com.galvemex.mobileapps.deviceabstractionhardware;

/** Base class of all Bluetooth stack adapters. */
public abstract class BluetoothStackAdapter {
    /**
     * Initializes and loads the BluetoothStackAdapter with dependencies.
     *
     * @param bluetoothAdapterCallback Callback used to notify when Bluetooth enabled or disabled.
     * @param e                        In case of error, this is set to a value describing the error.
     */
    public abstract void initialize(BluetoothAdapterCallback bluetoothAdapterCallback, BluetoothStackAdapterError e);

    /** @return state of the Bluetooth adapter. */
    public abstract BluetoothAdapterState getAdapterState();

    /**
     * Enables the Bluetooth adapter.
     *
     * @param e In case of error, this is set to a value describing the error.
     */
    public abstract void enableAdapter(BluetoothStackAdapterError e);

    /**
     * Disables the Bluetooth adapter.
     *
     * @param e In case of error, this is set to a value describing the error.
     */
    public abstract void disableAdapter(BluetoothStackAdapterError e);

    /**
     * Starts scanning for BLE peripheral devices.
     *
     * @param bleScanCallback BLE scan result callback.
     * @param e               In case of error, this is set to a value describing the error.
     */
    public abstract void startBleScan(BleScanCallback bleScanCallback, BluetoothStackAdapterError e);

    /**
     * Stops scanning for BLE peripheral devices.
     *
     * @param e In case of error, this is set to a value describing the error.
     */
    public abstract void stopBleScan(BluetoothStackAdapterError e);

    /** @return whether pairing of devices via this stack adapter is supported. */
    public abstract boolean isPairingSupported();

    /** @return whether the state of the BluetoothAdapter can be changed programmatically. */
    public abstract boolean isAdapterStateChangeSupported();

    /**
     * Begins scanning for Bluetooth devices (Classic Bluetooth).
     *
     * @param btDiscoveryCallback BT discovery result callback.
     */
    public abstract void startBtDiscovery(BtDiscoveryCallback btDiscoveryCallback);

    /**
     * Stops scanning for Bluetooth devices (Classic Bluetooth).
     */
    public abstract void stopBtDiscovery();
}

package com.galvemex.mobileapps.deviceabstractionhardware;
import com.galvemex.mobilecore.GattServiceUuid;

/** Abstraction of a BLE peripheral device. */
public abstract class BleDevice {
    /** @return the device name. */
    public abstract String getName();

    /** @return address of the device. */
    public abstract DeviceAddress getAddress();

    /**
     * Attempts to access the GATT service with a given UUID.
     *
     * @param serviceUuid UUID of the service.
     * @param e           In case of error, this is set to a value describing the error.
     *
     * @return GATT service with the given UUID.
     */
    public abstract GattService discoverGattService(GattServiceUuid serviceUuid, BluetoothStackAdapterError e);

    /**
     * Gets the maximum transfer unit (MTU) in bytes.
     *
     * @param e In case of error, this is set to a value describing the error.
     *
     * @return MTU in bytes.
     */
    public abstract int getMtu(BluetoothStackAdapterError e);

    /**
     * Attempts to bond with the BLE device.
     *
     * @return true if the device supports bonding, false if not.
     */
    public abstract boolean createBond();

    /**
     * Disconnects from the remote device.
     *
     * @param e In case of error, this is set to a value describing the error.
     */
    public abstract void disconnect(BluetoothStackAdapterError e);

    /**
     * Starts connection process to this device. This process can be cancelled using a cancellation callback.
     *
     * @param timeoutMs           Timeout in ms. The maximum time after which a connection attempt will be regarded as
     *                            an error.
     * @param connectCallback     Callback that will be notified when the connection to the device gets disconnected.
     * @param connectCancelCallback Callback that will be overseeing the connection process and that can be used to
     *                            cancel it.
     * @param e                   In case of error, this is set to a value describing the error.
     */
    public abstract void connect(int timeoutMs, BleDeviceConnectCallback connectCallback,
                                 ConnectCancelCallback connectCancelCallback, BluetoothStackAdapterError e);

    /** @return whether the device is connected. */
    public abstract boolean isConnected();

    /** @return whether the device is bonded. */
    public abstract boolean isBonded();

    /**
     * Registers bonding status observer callback, which is notified when the bonding status changes.
     *
     * @param observer Bonding status change callback.
     */
    public abstract void registerBondingObserver(BleDeviceBondingObserverCallback observer);

    /**
     * Unregisters bonding observer callback by passing an instance of bonding observer which is previously registered.
     *
     * @param observer Bonding status change callback to be unregistered.
     */
    public abstract void unregisterBondingObserver(BleDeviceBondingObserverCallback observer);

    /** @return the unique identity of this BLE device. */
    public abstract DeviceIdentity getIdentity();
}

/*
 * Abstract entry point to the mobile core. It exposes the bridges and repositories for Bluetooth,
 * connections, channel access, object notify, read and write, discovery and pairing, plus a
 * logger. It also offers activation and deactivation as separate calls, getStatus for the current
 * ActivationStatus, and registration of error observers.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public abstract class MobileCoreBridge {

    public abstract void activate();

    public abstract void deactivate();

    public abstract BluetoothAdapterBridge getBluetoothAdapterBridge();

    public abstract ConnectionRepositoryBridge getConnectionRepositoryBridge();

    public abstract DeviceChannelAccessRepositoryBridge getDeviceChannelAccessRepositoryBridge();

    public abstract DeviceObjectNotifierRepositoryBridge getDeviceObjectNotifierRepositoryBridge();

    public abstract DeviceObjectReaderRepositoryBridge getDeviceObjectReaderRepositoryBridge();

    public abstract DeviceObjectWriterRepositoryBridge getDeviceObjectWriterRepositoryBridge();

    public abstract DiscoveryBridge getDiscoveryBridge();

    public abstract BridgeLogger getLogger();

    public abstract PairingBridge getPairingBridge();

    public abstract ActivationStatus getStatus();

    public abstract void registerObserver(ErrorObserver observer);

    public abstract void unregisterObserver(ErrorObserver observer);
}

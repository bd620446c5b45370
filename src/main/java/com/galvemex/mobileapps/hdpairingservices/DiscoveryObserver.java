/*
 * Discovered and updated fittings arrive as FittingDevicesInfo. An incompatible device arrives
 * only by name, and disappearances and button presses only by device handle id. Failures come as a
 * PairingError.
 */
package com.galvemex.mobileapps.hdpairingservices;

/**
 * Observer of device discovery.
 */
public abstract class DiscoveryObserver {
    public abstract void deviceDiscovered(FittingDevicesInfo fittingDevicesInfo);

    public abstract void incompatibleDeviceDiscovered(String name);

    public abstract void deviceDisappeared(int deviceHandleId);

    public abstract void fittingDevicesInfoUpdated(FittingDevicesInfo fittingDevicesInfo);

    public abstract void deviceButtonPressed(int deviceHandleId);

    public abstract void onError(PairingError pairingError);
}

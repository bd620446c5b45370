/*
 * Subclasses override onEnableAdapterResult to get the outcome as a primitive boolean.
 */
package com.galvemex.mobileapps.hdpairingservices;

/**
 * Receives the result of enabling the Bluetooth adapter.
 */
public abstract class BluetoothAdapterEnableAdapterObserver {
    public abstract void onEnableAdapterResult(boolean enabled);
}

/*
 * Subclasses get adapter on/off changes through stateChanged, and failures as a PairingError
 * through onError.
 */
package com.galvemex.mobileapps.hdpairingservices;

/**
 * Observer of the Bluetooth adapter state.
 */
public abstract class BluetoothAdapterObserver {
    public abstract void stateChanged(boolean enabledState);

    public abstract void onError(PairingError pairingError);
}

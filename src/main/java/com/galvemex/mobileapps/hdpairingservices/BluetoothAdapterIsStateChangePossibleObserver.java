/*
 * Its one callback takes a primitive boolean, so unlike the is-enabled result it is never null.
 */
package com.galvemex.mobileapps.hdpairingservices;

/**
 * Receives whether the app may change the Bluetooth adapter state.
 */
public abstract class BluetoothAdapterIsStateChangePossibleObserver {
    public abstract void onIsStateChangePossibleResult(boolean isStateChangePossible);
}

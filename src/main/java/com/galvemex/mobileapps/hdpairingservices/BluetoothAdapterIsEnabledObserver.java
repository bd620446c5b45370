/*
 * The result is a boxed Boolean, so an overrider must check it for null before unboxing.
 */
package com.galvemex.mobileapps.hdpairingservices;

/**
 * Receives whether the Bluetooth adapter is enabled; null when unknown.
 */
public abstract class BluetoothAdapterIsEnabledObserver {
    public abstract void onIsEnabledResult(Boolean isEnabled);
}

/*
 * Callback receiving one boolean answer about binaural paired devices.
 */
package com.galvemex.mobileapps.requiredinterface;

public abstract class HasBinauralPairedDevicesReceiver {
    public abstract void receive(boolean hasBinauralPairedDevices);
}

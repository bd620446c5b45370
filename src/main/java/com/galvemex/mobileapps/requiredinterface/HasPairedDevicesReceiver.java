/*
 * Callback receiving one boolean answer about paired devices.
 */
package com.galvemex.mobileapps.requiredinterface;

public abstract class HasPairedDevicesReceiver {
    public abstract void receive(boolean hasPairedDevices);
}

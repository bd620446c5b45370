/*
 * Reports whether location services are needed and enabled, can enable them, and manages the
 * observers told of enabled-state changes.
 */
package com.galvemex.mobileapps.platformabstraction;

public abstract class LocationServicesManager {
    public abstract boolean isNeeded();

    public abstract boolean isEnabled();

    public abstract void enable();

    public abstract void registerObserver(LocationServicesObserver observer);

    public abstract void unregisterObserver(LocationServicesObserver observer);
}

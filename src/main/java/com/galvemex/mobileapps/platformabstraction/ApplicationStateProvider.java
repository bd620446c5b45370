/*
 * Lets callers read the current ApplicationState on demand or register and unregister observers
 * for its changes.
 */
package com.galvemex.mobileapps.platformabstraction;

public abstract class ApplicationStateProvider {
    public abstract ApplicationState getApplicationState();

    public abstract void registerObserver(ApplicationStateObserver observer);

    public abstract void unregisterObserver(ApplicationStateObserver observer);
}

/*
 * Abstract contract for starting, stopping and observing device discovery, with canStart and
 * canStop as checks before acting; start reports its outcome as a DiscoveryStateFailedReasonBridge
 * value.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public abstract class DiscoveryBridge {
    public abstract boolean canStart();

    public abstract boolean canStop();

    public abstract BridgeLogger getLogger();

    public abstract void registerObserver(DiscoveryObserverBridge observer);

    public abstract DiscoveryStateFailedReasonBridge start();

    public abstract void stop();

    public abstract void unregisterObserver(DiscoveryObserverBridge observer);
}

/*
 * Reports whether the device is connected to the internet and by which WebConnectionType, and
 * manages observers of connection changes.
 */
package com.galvemex.mobileapps.platformabstraction;

public abstract class WebConnectivity {
    public abstract void registerObserver(WebConnectivityObserver obs);

    public abstract void unregisterObserver(WebConnectivityObserver obs);

    public abstract boolean getIsConnectedToInternet();

    public abstract WebConnectionType getInternetConnectionType();
}

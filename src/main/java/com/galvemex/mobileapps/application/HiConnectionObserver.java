package com.galvemex.mobileapps.application;

/**
 * Observer for HI connection state changes.
 *
 */
public abstract class HiConnectionObserver {
    /**
     * Callback executed on connection state changes.
     *
     * @note Executed once upon successful registration if the connection is established.
     *
     * @note The documentation for ConnectionState describes which state changes
     *        will cause this function to be invoked.
     *
     * @param currentState new connection state
     * @param previousState previous connection state
     * @param forwardedByDomain indicates whether the notification was de-duplicated for domain observers
     *                          which may receive multiple notifications for a single event
     */
    public abstract void onConnectionStateChanged(ConnectionState previousState, ConnectionState currentState, boolean forwardedByDomain);
}

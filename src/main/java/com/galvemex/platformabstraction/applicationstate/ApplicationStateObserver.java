package com.galvemex.platformabstraction.applicationstate;

/**
 * Callbacks come only on a real change, never for a repeated state.
 */
public interface ApplicationStateObserver {

    /**
     * Actions to be taken in response to the changing application state e.g.
     * to the background or foreground, which may have occurred because of the
     * Home button being pressed or the inbound of a call, for instance
     */
    void onApplicationStateChanged(ApplicationState newState);

}

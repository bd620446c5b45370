package com.galvemex.mobileapps.application;

/** Dynamic service state. */
public enum DynamicServiceState {
    /** Service is unavailable. This is the initial state of any service. */
    UNAVAILABLE,
    /** Service is available but not yet activated. */
    AVAILABLE,
    /** Service is activated and available to the user. */
    ACTIVE,
    /** Service is activated and available or requires response from the user. */
    NOTIFYING,
    /**
     * Service is activated and available to the user. Due to higher prioritized service on hold, it is currently not
     * possible to switch to it.
     */
    ON_HOLD
}

package com.galvemex.mobileapps.userinterface.requiredinterface;

/**
 * Lifecycle state of a fitting session.
 */
public enum FittingSessionState {
    /**
     * an unconnected session that has been viewed by the user,
     *  can be unpaired, renamed, and deleted.
     */
    ACKNOWLEDGED,

    /**
     * a connected session which has been applied
     * to a hearing device,
     * can be unpaired, renamed, and deleted.
     */
    APPLIED,

    /**
     * an unconnected session which has not been viewed by the user,
     * can be unpaired, renamed, and deleted.*
     */
    PENDING
}

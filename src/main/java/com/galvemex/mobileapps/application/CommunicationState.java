package com.galvemex.mobileapps.application;

/** CommunicationState
- This class defines the different communication states, in which the application can be. */
public enum CommunicationState {

    /** state undefined */
    UNDEFINED,

    /** communication not available */
    NOT_AVAILABLE,

    /** currently no communication channel to the remote device is established */
    NOT_CONNECTED,

    /** connecting / disconnecting a channel to a remote device */
    OPENING,

    /** currently data is read from remote device via the communication channel */
    READING,

    /** currently a message is written to the remote device via the communication channel */
    WRITING,
    /**
     * Channel established with no read or write in progress.
     */
    IDLE;
}

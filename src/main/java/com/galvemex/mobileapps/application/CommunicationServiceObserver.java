package com.galvemex.mobileapps.application;

/** CommunicationServiceObserver
- observer interface to get notifications about the communication state change */
public abstract class CommunicationServiceObserver {
    //--------------------------------------------------------------------------------------------
    //- onStateChange
    //--------------------------------------------------------------------------------------------
    /**
    - called on every state change of the CommunicationService object
     */
    public abstract void onStateChange(CommunicationState oldState, CommunicationState newState);
}

package com.galvemex.mobileapps.hdpairinguserinterface;

import com.galvemex.mobileapps.hdpairingservices.PairingError;

/** View layer's interface transmitting the pairing error information */
public abstract class PairingWorkflowServiceGetPairingErrorObserver {
    /** Called when the pairing error was received */
    public abstract void receive(
            PairingError error
    );
}

package com.galvemex.mobileapps.patientinsights;

/**
 * Receiver for an activation code.
 */
public abstract class ActivationCodeReceiver {
    /**
     * Call when activation code has been received.
     */
    public abstract void receive(ActivationCodeResult result);
}

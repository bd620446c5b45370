package com.galvemex.mobileapps.patientinsights;

/**
 * Receiver for patient rating deactivation result
 */
public abstract class DeactivateReceiver {
    /**
     * Call when the deactivation result has been received.
     */
    public abstract void receive(PatientRatingDeactivationResult result);
}

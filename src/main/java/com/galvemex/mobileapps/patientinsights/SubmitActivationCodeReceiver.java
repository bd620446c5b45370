/*
 * Callback that takes a PatientRatingActivationResult through its single abstract receive method.
 */
package com.galvemex.mobileapps.patientinsights;

public abstract class SubmitActivationCodeReceiver {
    public abstract void receive(PatientRatingActivationResult result);
}

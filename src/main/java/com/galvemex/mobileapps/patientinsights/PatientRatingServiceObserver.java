/*
 * Receives the whole service state in one callback: support and enablement flags, connected device
 * count, activation, update and feedback flags, and support contact values.
 */
package com.galvemex.mobileapps.patientinsights;

public abstract class PatientRatingServiceObserver {
    
    public abstract void onStateChanged(
            boolean isSupportedByHi,
            boolean isEnabled,
            int connectedHiDeviceCount,
            boolean isActivated,
            boolean isUpdateNeeded,
            boolean isSubmitFeedbackEnabled,
            String supportContactPhoneValue,
            String supportContactEmailValue);
}
